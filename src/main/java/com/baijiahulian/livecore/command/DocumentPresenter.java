/*
 * Keeps a room's document list, the flat list of pages built from those documents, and the index
 * of the page being shown. The constructor subscribes to four room event streams: added docs,
 * deleted docs, full doc lists and page changes. The add, delete and full-list handlers update
 * docList, pass the batch to a PageListUpdater worker and re-emit it on a PublishSubject. Page
 * changes from other users go only to the updater. The updater writes the page list and page index
 * into the two ValueHolders that the getters and streams read. The remaining methods send uploads,
 * adds, deletes and notices out as HTTP calls or room triggers, and release stops the worker and
 * all subscriptions.
 */
package com.baijiahulian.livecore.command;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.ProgressCallback;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.ClassroomController;
import com.baijiahulian.livecore.models.DocModel;
import com.baijiahulian.livecore.models.DocResponse;
import com.baijiahulian.livecore.models.roomresponse.DocAddModel;
import com.baijiahulian.livecore.models.roomresponse.DocDeleteModel;
import com.baijiahulian.livecore.models.roomresponse.DocListModel;
import com.baijiahulian.livecore.models.roomresponse.PageChangeModel;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.utils.ValueHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DocumentPresenter extends BaseController implements ClassroomController {
    private PublishSubject<List<DocAddModel>> docsSubject;
    private PublishSubject<List<DocDeleteModel>> removalsSubject;
    private PublishSubject<DocListModel> docListSubject;
    private Subscription docSubscription;
    private Subscription removalSubscription;
    private Subscription docListSubscription;
    /**
     * Holds the page list shared with pageListUpdater, which is the only code here that replaces
     * it; it starts as an empty list.
     */
    private ValueHolder<List<PageItem>> docPages = new ValueHolder<>(new ArrayList<PageItem>());
    /**
     * Holds the index into docPages of the current page; it starts at 0 and is written from the
     * updater's thread.
     */
    private ValueHolder<Integer> pageIndex = new ValueHolder<>(0);
    /**
     * Replaced by a synchronized list in initSubscriptions, because the removal handler runs on
     * Schedulers.io() while the other handlers run on other threads.
     */
    private List<DocModel> docList = new ArrayList<>();
    private PageListUpdater pageListUpdater;
    private Subscription pageChangeSubscription;

    public DocumentPresenter(RoomContext context) {
        super(context);
        // The updater must exist before initSubscriptions runs, because every handler registered
        // there calls it.
        pageListUpdater = new PageListUpdater(context, docPages, pageIndex);
        initSubscriptions();
        pageChangeSubscription = getSubscription();
        getContext().getRoomEvents().clearRoom();
    }

    @Override
    public Observable<List<PageItem>> getUserListStream() {
        // Emits the page list each time the updater publishes a new one.
        return docPages.observe();
    }

    @Override
    public Observable<DocModel> getRoomInfoStream() {
        // Flattens each buffered batch of adds into one DocModel emission per doc. Because the
        // source is a PublishSubject, a subscriber only receives adds that arrive after it
        // subscribes.
        return docsSubject
                .flatMap(new Func1<List<DocAddModel>, Observable<DocAddModel>>() {
                    @Override
                    public Observable<DocAddModel> call(List<DocAddModel> models) {
                        return Observable.from(models);
                    }
                })
                .map(new Func1<DocAddModel, DocModel>() {
                    @Override
                    public DocModel call(DocAddModel model) {
                        return model.doc;
                    }
                });
    }

    @Override
    public Observable<String> getNoticeStream() {
        // Emits the docId of each deleted doc, one per element of every buffered removal batch.
        return removalsSubject.flatMap(new Func1<List<DocDeleteModel>, Observable<DocDeleteModel>>() {
            @Override
            public Observable<DocDeleteModel> call(List<DocDeleteModel> models) {
                return Observable.from(models);
            }
        }).map(new Func1<DocDeleteModel, String>() {
            @Override
            public String call(DocDeleteModel docDeleteModel) {
                return docDeleteModel.docId;
            }
        });
    }

    @Override
    public Observable<DocListModel> getRoomStateStream() {
        // Full doc lists are delivered on the Android main thread, unlike the other two
        // subject-backed streams.
        return docListSubject.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public List<DocModel> getRoomInfoList() {
        // Returns the live synchronized list, not a copy, so callers see later changes. Iterating
        // it needs a lock on the list itself.
        return docList;
    }

    @Override
    public Observable<Integer> getCountStream() {
        return pageIndex.observe();
    }

    @Override
    public List<PageItem> getUserModels() {
        return docPages.getValue();
    }

    @Override
    public int getCount() {
        // Clamps negative indexes to 0, so a stored value of -1 is reported as 0.
        return Math.max(0, pageIndex.getValue());
    }

    @Override
    public void release() {
        // Stops the worker first so that queued tasks stop changing the holders. It then drops the
        // event subscriptions and completes the subjects, which ends any downstream subscriptions.
        pageListUpdater.stopWorker();
        RxUtils.unsubscribe(docSubscription);
        RxUtils.unsubscribe(removalSubscription);
        RxUtils.unsubscribe(docListSubscription);
        RxUtils.unsubscribe(pageChangeSubscription);
        docsSubject.onCompleted();
        removalsSubject.onCompleted();
        docListSubject.onCompleted();
    }

    @Override
    public Subscription getSubscription() {
        // Buffers up to 1000 page-change events under backpressure before the handler sees them.
        return getContext().getRoomEvents().getPageChange()
                .onBackpressureBuffer(1000L)
                .subscribe(new ActionSubscriber<PageChangeModel>() {
                    @Override
                    public void call(PageChangeModel pageChangeModel) {
                        handlePageChange(pageChangeModel);
                    }

                    public void handlePageChange(PageChangeModel pageChange) {
                        // Ignores page changes that have no userId or that come from the current
                        // user, so only other users' page turns move the index.
                        if (pageChange.userId != null && !pageChange.userId.equals(getContext().getCurrentUser().userId)) {
                            pageListUpdater.enqueuePageChange(pageChange);
                        }
                    }
                });
    }

    @Override
    public Observable<Boolean> observeMuteState(String uid) {
        return getUserInfoStream(uid)
                .map(new Func1<DocResponse, Boolean>() {
                    @Override
                    public Boolean call(DocResponse docResponse) {
                        // A missing response, an id of -1 or an empty url yields false and adds
                        // nothing. Any other response is added as a single-page doc through
                        // connectRoom, and the result is true.
                        if (docResponse == null || docResponse.id == -1 || TextUtils.isEmpty(docResponse.url)) return false;
                        connectRoom(String.valueOf(docResponse.id), docResponse.name, docResponse.source, docResponse.width, docResponse.height, docResponse.url);
                        return true;
                    }
                });
    }

    @Override
    public Observable<DocResponse> getUserInfoStream(String uid) {
        // Calls the HTTP upload with the room token, passing uid as the second argument.
        return getContext().getHttpService().uploadDocument(getContext().getServerInfo().token, uid);
    }

    @Override
    public void sendRequest(String path, Object params, ProgressCallback callback) {
        // Same upload call made asynchronously, with progress reported through callback.
        getContext().getHttpService().uploadDocumentAsync(getContext().getServerInfo().token, path, params, callback);
    }

    @Override
    public void connectRoom(String docId, String fileName, String docSource, int pageWidth, int pageHeight, String url) {
        // Builds a single-page DocModel: totalPages is 1 and both baseUrl and url are the given
        // url. The docId argument goes into fileId, and the model is sent as a doc-add trigger.
        DocModel docModel = new DocModel();
        docModel.fileId = String.valueOf(docId);
        docModel.name = fileName;
        docModel.source = docSource;
        DocModel.DocPageInfo info = new DocModel.DocPageInfo();
        info.width = pageWidth;
        info.height = pageHeight;
        info.totalPages = 1;
        info.baseUrl = url;
        info.isMultiPage = false;
        info.url = url;
        docModel.pageInfo = info;
        getContext().getRoomEvents().sendDocAddTrigger(docModel);
    }

    @Override
    public void connectRoomWithOptions(String docId, String fileName, String docSource, int pageWidth, int pageHeight, String url, int pageCount, boolean isMultiPage) {
        // Same as connectRoom, except the page count and multi-page flag come from the caller.
        // When isMultiPage is true, the updater later derives page file names from baseUrl.
        DocModel docModel = new DocModel();
        docModel.fileId = String.valueOf(docId);
        docModel.name = fileName;
        docModel.source = docSource;
        DocModel.DocPageInfo info = new DocModel.DocPageInfo();
        info.width = pageWidth;
        info.height = pageHeight;
        info.totalPages = pageCount;
        info.baseUrl = url;
        info.isMultiPage = isMultiPage;
        info.url = url;
        docModel.pageInfo = info;
        getContext().getRoomEvents().sendDocAddTrigger(docModel);
    }

    @Override
    public void setNotice(String notice) {
        // Sends the notice as a trigger with null as the second argument.
        getContext().getRoomEvents().sendNoticeChangeTrigger(notice, null);
    }

    @Override
    public void kickUser(String uid) {
        // Sends a presenter-change trigger carrying uid.
        getContext().getRoomEvents().sendPresenterChangeTrigger(uid);
    }

    @Override
    public void removeItem(String docId) {
        // Only sends the delete trigger. docList and the page list change only when handleRemovals
        // receives a deletion event.
        getContext().getRoomEvents().sendDocDelTrigger(docId);
    }

    private void initSubscriptions() {
        docsSubject = PublishSubject.create();
        removalsSubject = PublishSubject.create();
        docListSubject = PublishSubject.create();
        // The synchronized wrapper guards each single call such as add, remove or clear, but not a
        // sequence of calls.
        docList = Collections.synchronizedList(new ArrayList<DocModel>());

        // Buffers up to 1000 add events, groups them into 300 ms windows and drops windows that
        // are empty, since a time buffer emits an empty list when nothing arrived.
        docSubscription = getContext().getRoomEvents().observeQuestion()
                .onBackpressureBuffer(1000L)
                .buffer(300, TimeUnit.MILLISECONDS)
                .filter(new Func1<List<DocAddModel>, Boolean>() {
                    @Override
                    public Boolean call(List<DocAddModel> docAddModels) {
                        return docAddModels != null && docAddModels.size() > 0;
                    }
                })
                .subscribe(new ActionSubscriber<List<DocAddModel>>() {
                    @Override
                    public void call(List<DocAddModel> models) {
                        handleAdds(models);
                    }

                    public void handleAdds(List<DocAddModel> adds) {
                        // docList is updated before the batch is queued and re-emitted, so
                        // getRoomInfoList already holds the new docs when getRoomInfoStream
                        // subscribers receive them.
                        for (DocAddModel model : adds) {
                            docList.add(model.doc);
                        }
                        pageListUpdater.enqueueDocs(adds);
                        docsSubject.onNext(adds);
                    }
                });

        // Removals are batched the same way as adds but handled on the io scheduler.
        removalSubscription = getContext().getRoomEvents().observeLottery()
                .onBackpressureBuffer(1000L)
                .buffer(300, TimeUnit.MILLISECONDS)
                .filter(new Func1<List<DocDeleteModel>, Boolean>() {
                    @Override
                    public Boolean call(List<DocDeleteModel> models) {
                        return models != null && models.size() > 0;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new ActionSubscriber<List<DocDeleteModel>>() {
                    @Override
                    public void call(List<DocDeleteModel> models) {
                        handleRemovals(models);
                    }

                    public void handleRemovals(List<DocDeleteModel> removals) {
                        // remove from index list
                        for (DocDeleteModel model : removals) {
                            // Iterates a snapshot so that removing from docList does not disturb
                            // the loop. The break means each deletion removes only the first doc
                            // with that docId.
                            for (DocModel remove : new ArrayList<>(docList)) {
                                if (remove.docId.equals(model.docId)) {
                                    docList.remove(remove);
                                    break;
                                }
                            }
                        }

                        pageListUpdater.enqueueRemovals(removals);
                        removalsSubject.onNext(removals);
                    }
                });

        // Full lists use an unbounded backpressure buffer and no time batching, so each list is
        // handled on its own.
        docListSubscription = getContext().getRoomEvents().getDocAllRes()
                .onBackpressureBuffer()
                .subscribe(new ActionSubscriber<DocListModel>() {
                    @Override
                    public void call(DocListModel docListModel) {
                        handleDocList(docListModel);
                    }

                    public void handleDocList(DocListModel docListModel) {
                        // The clear and the addAll are separate synchronized calls, so another
                        // thread can briefly see an empty list between them.
                        docList.clear();
                        docList.addAll(docListModel.docs);
                        pageListUpdater.enqueueDocListChange(docListModel);
                        docListSubject.onNext(docListModel);
                    }
                });
    }

    /**
     * One entry per displayable page. position is the entry's index in the page list, and pageNo
     * is the zero-based page within its document.
     */
    public static class PageItem {
        public String docId;
        public int position;
        public int pageNo;
        public String docUrl;
        public String docSource;
        public String fileName;
        public int pageWidth;
        public int pageHeight;
        public String docType;
    }
}
