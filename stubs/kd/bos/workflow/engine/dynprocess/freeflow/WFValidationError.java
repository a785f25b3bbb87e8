// Stand-in for the workflow platform's validation entry.
package kd.bos.workflow.engine.dynprocess.freeflow;

public class WFValidationError {
    private String title, objName, objType, info, infoType;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getObjName() { return objName; }
    public void setObjName(String objName) { this.objName = objName; }
    public String getObjType() { return objType; }
    public void setObjType(String objType) { this.objType = objType; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public String getInfoType() { return infoType; }
    public void setInfoType(String infoType) { this.infoType = infoType; }
}
