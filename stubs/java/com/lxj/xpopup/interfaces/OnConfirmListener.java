// Stand-in for XPopup's confirm callback (com.github.li-xiaojun:XPopup).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
