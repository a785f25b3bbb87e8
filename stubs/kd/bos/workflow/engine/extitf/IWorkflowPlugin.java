// Stand-in for the workflow platform's plug-in interface.
package kd.bos.workflow.engine.extitf;

import java.util.List;
import java.util.Map;

import kd.bos.workflow.engine.dynprocess.freeflow.WFValidationError;

public interface IWorkflowPlugin {
    List<WFValidationError> validatePlugin(Map<String, Object> param);
}
