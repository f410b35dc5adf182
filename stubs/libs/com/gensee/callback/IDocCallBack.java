/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): shared
 * document events, registered with RtSdk.setDocCallback.
 */
package com.gensee.callback;

import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;

public interface IDocCallBack {
    void onDocJoinConfirm(boolean confirmed);

    void onDocOpened(PduDoc pduDoc);

    void onDocClosed(int docId);

    void onDocGotoPage(int docId, int pageIndex, int step);

    void onDocGotoAnimation(int docId, int pageIndex, int step);

    void onDocSavedOnServer(int docId, boolean success, boolean flag);

    void onDocPageReady(int docId, PduPage pduPage, byte[] bytes);

    void onDocReceiveAnno(int docId, int pageIndex, AbsAnno absAnno);

    void onDocRemoveAnno(int docId, int pageIndex, long annoId);

    void onDocPageSize(int docId, int pageCount);

    void onDocUploadStatus(int docId, int status);
}
