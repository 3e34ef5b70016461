/*
 * A web fragment that keeps the base class's builder setup, then clears its UI controller and
 * builds the page with the progress indicator closed.
 */
package com.landalin.cscecstudy.fragment;

import com.lb.webcore.AgentWeb;
import com.lb.webcore.ui.CommonWebCoreFragment;

/**
 * common web core
 */
public class CStudyCommonWebFragment extends CommonWebCoreFragment {

    @Override
    protected void updateAgentWebCommonBuilder(AgentWeb.CommonBuilder CommonBuilder) {
        super.updateAgentWebCommonBuilder(CommonBuilder);
        // Set after super so it replaces any controller the base class put on the builder.
        CommonBuilder.setAgentWebUIController(null);
    }

    @Override
    protected AgentWeb.CommonBuilder getCommonBuilderByAgentWebIndicatorBuilder(AgentWeb.IndicatorBuilder indicatorBuilder) {
       return indicatorBuilder.closeIndicator();
    }


}
