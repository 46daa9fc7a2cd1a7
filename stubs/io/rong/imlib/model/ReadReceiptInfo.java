// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: group read-receipt state of a message.
package io.rong.imlib.model;

import java.util.HashMap;

public class ReadReceiptInfo {
    private boolean readReceiptMessage, hasRespond;
    private HashMap<String, Long> respondUserIdList;

    public boolean isReadReceiptMessage() { return readReceiptMessage; }
    public void setIsReadReceiptMessage(boolean b) { readReceiptMessage = b; }
    public boolean hasRespond() { return hasRespond; }
    public void setHasRespond(boolean b) { hasRespond = b; }
    public HashMap<String, Long> getRespondUserIdList() { return respondUserIdList; }
    public void setRespondUserIdList(HashMap<String, Long> list) { respondUserIdList = list; }
}
