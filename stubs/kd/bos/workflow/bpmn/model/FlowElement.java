// Stand-in for the workflow platform's process model element.
package kd.bos.workflow.bpmn.model;

public class FlowElement {
    private String id, name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
