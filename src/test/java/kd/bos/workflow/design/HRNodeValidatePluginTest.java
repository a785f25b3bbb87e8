/*
 * Runs the HR node validation plug-in on small hand-built models and checks its output, flattened
 * to one string per entry. The tests expect a participant error for every element, a warning for
 * each element whose outgoing flow count is not one, entries grouped per element in list order,
 * and nothing for a null or empty list.
 */
package kd.bos.workflow.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.bos.workflow.bpmn.model.FlowElement;
import kd.bos.workflow.bpmn.model.SequenceFlow;
import kd.bos.workflow.engine.dynprocess.freeflow.WFValidationError;
import kd.bos.workflow.engine.extitf.IWorkflowPlugin;

public class HRNodeValidatePluginTest {
    private static FlowElement element(String id, String sourceRef) {
        // A null sourceRef makes a plain node, and anything else makes a sequence flow leaving
        // that id. The name "N" + id is what the expected strings match, such as "Na".
        FlowElement element = sourceRef == null ? new FlowElement() : new SequenceFlow();
        if (sourceRef != null) ((SequenceFlow) element).setSourceRef(sourceRef);
        element.setId(id);
        element.setName("N" + id);
        return element;
    }

    private static List<String> validate(List<FlowElement> elements) {
        Map<String, Object> param = new HashMap<>();
        param.put("flowElements", elements);
        param.put("processNumber", "P-1");
        IWorkflowPlugin plugin = new HRNodeValidatePlugin();
        List<String> lines = new ArrayList<>();
        for (WFValidationError e : plugin.validatePlugin(param)) {
            // Fields are joined as infoType|title|objType|objName|info, so one string comparison
            // checks all five. The title is expected to carry the processNumber.
            lines.add(String.join("|", e.getInfoType(), e.getTitle(), e.getObjType(), e.getObjName(), e.getInfo()));
        }
        return lines;
    }

    @Test
    public void everyElementGetsParticipantError() {
        // Only errors are kept, since flow f has no outgoing flow of its own and would also draw a
        // warning.
        assertEquals(Arrays.asList("error|P-1|HRActivity|Na|HR节点「Na」未配置参与人",
                "error|P-1|HRActivity|Nf|HR节点「Nf」未配置参与人"),
                validate(Arrays.asList(element("a", null), element("f", "a"))).stream()
                        .filter(l -> l.startsWith("error|")).toList());
    }

    @Test
    public void warnsUnlessExactlyOneOutgoingFlowGroupedInListOrder() {
        List<String> lines = validate(Arrays.asList(element("a", null), element("b", null),
                element("f1", "a"), element("f2", "b"), element("f3", "b")));
        // Here a has one outgoing flow (f1) and gets no warning. Node b has two (f2, f3), and each
        // flow has zero.
        assertEquals(Arrays.asList("error Na", "error Nb", "warning Nb", "error Nf1", "warning Nf1",
                "error Nf2", "warning Nf2", "error Nf3", "warning Nf3"),
                lines.stream().map(l -> l.split("\\|")[0] + " " + l.split("\\|")[3]).toList());
        assertEquals("warning|P-1|HRActivity|Nb|HR节点「Nb」出口线必须且只能有一条，当前有2条", lines.get(2));
        // Index 4 is the warning for flow f1, which nothing leaves.
        assertTrue(lines.get(4).endsWith("当前有0条"));
    }

    @Test
    public void missingOrEmptyListGivesEmptyList() {
        // A null list is passed through as the "flowElements" value itself.
        assertEquals(List.of(), validate(null));
        assertEquals(List.of(), validate(List.of()));
    }
}
