// Stand-in for the payment SDK's FortRequest: the request parameters and whether the SDK shows its result page.
package com.payfort.fortpaymentsdk.domain.model;

import java.util.Map;

public class FortRequest {
    private boolean showResponsePage;
    private Map<String, Object> requestMap;

    public boolean getShowResponsePage() {
        return showResponsePage;
    }

    public void setShowResponsePage(boolean showResponsePage) {
        this.showResponsePage = showResponsePage;
    }

    public Map<String, Object> getRequestMap() {
        return requestMap;
    }

    public void setRequestMap(Map<String, Object> requestMap) {
        this.requestMap = requestMap;
    }
}
