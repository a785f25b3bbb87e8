/*
 * Checks the elements of a workflow process model and returns a list of validation entries for
 * them. validatePlugin reads the element list and process number from the parameter map and runs
 * both checks on each element in list order, so entries come out grouped per element. Both helpers
 * append to the same list, which is then returned. Every entry uses the process number as title,
 * the element name as object name and "HRActivity" as object type.
 */
package kd.bos.workflow.design;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.workflow.bpmn.model.FlowElement;
import kd.bos.workflow.bpmn.model.SequenceFlow;
import kd.bos.workflow.engine.dynprocess.freeflow.WFValidationError;
import kd.bos.workflow.engine.extitf.IWorkflowPlugin;

/**
 * 流程校验插件
 *
 * 校验规则：
 *   1.1 HR节点参与人配置
 *   1.2 HR节点的出口线必须且只能有一条
 */
public class HRNodeValidatePlugin implements IWorkflowPlugin {

    private static final Log logger = LogFactory.getLog(HRNodeValidatePlugin.class);

    /**
     * Returns the list that the two checks fill in.
     */
    @Override
    public List<WFValidationError> validatePlugin(Map<String, Object> param) {
        logger.info("HRNodeValidatePlugin_validatePlugin_start");
        List<WFValidationError> errors = new ArrayList<>();

        // 从 param 中获取 flowElements
        List<FlowElement> flowElements = (List<FlowElement>) param.get("flowElements");
        // A missing or empty element list yields an empty list, never null, and the process number
        // is not read.
        if (flowElements == null || flowElements.isEmpty()) {
            return errors;
        }
        // 从 param 中获取 processNumber
        String processNumber = (String) param.get("processNumber");
        logger.debug("HRNodeValidatePlugin start, processNumber: {}", processNumber);

        // 遍历流程元素
        for (FlowElement element : flowElements) {
            // Every element in the list goes through both checks, sequence flows included, because
            // no element type is filtered here.
            String nodeName = element.getName();
            String nodeId = element.getId();

            // 校验1.1 参与人配置
            validateParticipant(errors, nodeName, processNumber);

            // 校验1.2 出口线个数必须为1
            validateOutgoingFlows(errors, flowElements, nodeId, nodeName, processNumber);

        }

        logger.debug("HRNodeValidatePlugin end, error count: {}", errors.size());
        return errors;
    }

    /**
     * 校验1.1：为节点记录未配置参与人的错误
     */
    private void validateParticipant(List<WFValidationError> errors, String nodeName, String processNumber) {
        // Adds one error-level entry on every call, with no check of the element first.
        WFValidationError error = new WFValidationError();
        error.setTitle(processNumber);
        error.setObjName(nodeName);
        error.setObjType("HRActivity");
        error.setInfo(String.format(ResManager.loadKDString("HR节点「%s」未配置参与人",
                "HRNodeValidatePlugin_01", "bos-wf-unittest"), nodeName));
        error.setInfoType("error");
        errors.add(error);

    }

    /**
     * 校验1.2：节点的出口线个数必须为1，否则记录警告
     */
    private void validateOutgoingFlows(List<WFValidationError> errors, List<FlowElement> flowElements, String nodeId,
                                       String nodeName, String processNumber) {
        // 统计以该节点为起点的连线数
        int outgoingCount = 0;
        // Scans the whole element list for each node, so the total work grows with the square of
        // the list size.
        for (FlowElement fe : flowElements) {
            if (fe instanceof SequenceFlow) {
                SequenceFlow sf = (SequenceFlow) fe;
                if (nodeId.equals(sf.getSourceRef())) {
                    outgoingCount++;
                }
            }
        }

        // Zero or several flows both produce the entry. For example, two SequenceFlows whose
        // sourceRef equals this node's id give a count of 2 and the message reports 2.
        if (outgoingCount != 1) {
            WFValidationError error = new WFValidationError();
            error.setTitle(processNumber);
            error.setObjName(nodeName);
            error.setObjType("HRActivity");
            error.setInfo(String.format(
                    ResManager.loadKDString("HR节点「%1$s」出口线必须且只能有一条，当前有%2$s条",
                            "HRNodeValidatePlugin_02", "bos-wf-unittest"),
                    nodeName,
                    outgoingCount));
            // Uses "warning" severity, whereas the participant check uses "error".
            error.setInfoType("warning");
            errors.add(error);
        }
    }
}
