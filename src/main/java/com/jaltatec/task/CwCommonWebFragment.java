/*
 * Configures the AgentWeb builder for the shared web fragment: after the base setup it passes a
 * null UI controller, and it closes the indicator through closeIndicator instead of showing one.
 */
package com.jaltatec.task;

import com.lb.webcore.AgentWeb;
import com.lb.webcore.ui.CommonWebCoreFragment;

public class CwCommonWebFragment extends CommonWebCoreFragment {
    @Override
    protected void updateAgentWebCommonBuilder(AgentWeb.CommonBuilder builder) {
        super.updateAgentWebCommonBuilder(builder);
        builder.setAgentWebUIController(null);
    }

    @Override
    protected AgentWeb.CommonBuilder getCommonBuilderByAgentWebIndicatorBuilder(AgentWeb.IndicatorBuilder indicatorBuilder) {
        return indicatorBuilder.closeIndicator();
    }


}
