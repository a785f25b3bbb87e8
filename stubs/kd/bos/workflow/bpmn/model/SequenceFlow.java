// Stand-in for the workflow platform's sequence flow: a line that leaves element sourceRef.
package kd.bos.workflow.bpmn.model;

public class SequenceFlow extends FlowElement {
    private String sourceRef;

    public String getSourceRef() { return sourceRef; }
    public void setSourceRef(String sourceRef) { this.sourceRef = sourceRef; }
}
