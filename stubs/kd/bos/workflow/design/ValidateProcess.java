// Stand-in for the workflow platform's process designer: checks the model given on the command line.
// Arguments: the process number, then id:name for a node or id:name:sourceRef for a sequence flow.
package kd.bos.workflow.design;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.workflow.bpmn.model.FlowElement;
import kd.bos.workflow.bpmn.model.SequenceFlow;
import kd.bos.workflow.engine.dynprocess.freeflow.WFValidationError;
import kd.bos.workflow.engine.extitf.IWorkflowPlugin;

public class ValidateProcess {
    public static void main(String[] args) {
        List<FlowElement> elements = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split(":");
            FlowElement element = parts.length > 2 ? new SequenceFlow() : new FlowElement();
            if (parts.length > 2) ((SequenceFlow) element).setSourceRef(parts[2]);
            element.setId(parts[0]);
            element.setName(parts[1]);
            elements.add(element);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("flowElements", elements);
        param.put("processNumber", args[0]);
        IWorkflowPlugin plugin = new HRNodeValidatePlugin();
        for (WFValidationError e : plugin.validatePlugin(param)) {
            System.out.println(String.join("\t", e.getInfoType(), e.getTitle(), e.getObjType(), e.getObjName(), e.getInfo()));
        }
    }
}
