/*
 * Builds and maintains the flat page list and the current page index on a single background
 * thread. Each enqueue method wraps one event in an UpdateTask tagged with a type from 1 to 4 and
 * offers it to a blocking deque. UpdateThread takes tasks in arrival order and dispatches each one
 * to the apply method for its type. The add, removal and full-list methods edit a copy of the
 * current list and then publish it through the shared ValueHolder, while page changes only set the
 * index. The worker starts in the constructor and runs until stopWorker interrupts it.
 */
package com.baijiahulian.livecore.command;

import android.app.Activity;
import android.content.Context;

import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.DocModel;
import com.baijiahulian.livecore.models.roomresponse.DocAddModel;
import com.baijiahulian.livecore.models.roomresponse.DocDeleteModel;
import com.baijiahulian.livecore.models.roomresponse.DocListModel;
import com.baijiahulian.livecore.models.roomresponse.PageChangeModel;
import com.baijiahulian.livecore.utils.ScreenUtils;
import com.baijiahulian.livecore.utils.StatusBarUtils;
import com.baijiahulian.livecore.utils.ValueHolder;
import com.baijiayun.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

class PageListUpdater {
    private ValueHolder<List<DocumentPresenter.PageItem>> pageListHolder;
    private ValueHolder<Integer> pageIndexHolder;
    /**
     * Unbounded deque, so offer never blocks and never fails for lack of capacity.
     */
    private LinkedBlockingDeque<UpdateTask> taskQueue = new LinkedBlockingDeque<>();
    private UpdateThread updateThread;
    private int pageWidth;
    private int pageHeight;

    public PageListUpdater(RoomContext context, ValueHolder<List<DocumentPresenter.PageItem>> pageListHolder, ValueHolder<Integer> pageIndexHolder) {
        this.pageListHolder = pageListHolder;
        this.pageIndexHolder = pageIndexHolder;
        // The worker starts before the screen size is read, so it can take tasks immediately.
        startWorker();
        final Context ctx = context.getContext();
        // Only an Activity context sets these values, to the screen width and height each minus
        // the status bar height. With any other context both stay 0.
        if (ctx instanceof Activity) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) ctx);
            pageWidth = ScreenUtils.getScreenWidth(ctx) - statusBarHeight;
            pageHeight = ScreenUtils.getScreenHeight(ctx) - statusBarHeight;
        }
    }

    public void enqueueDocs(List<DocAddModel> docs) {
        UpdateTask task = new UpdateTask();
        task.type = 1;
        // Copies the batch so that later changes to the caller's list cannot alter the queued
        // task.
        task.docs = new ArrayList<>(docs);
        taskQueue.offer(task);
    }

    public void enqueueRemovals(List<DocDeleteModel> removals) {
        UpdateTask task = new UpdateTask();
        task.type = 2;
        task.removals = new ArrayList<>(removals);
        taskQueue.offer(task);
    }

    public void enqueueDocListChange(DocListModel docListChange) {
        UpdateTask task = new UpdateTask();
        task.type = 3;
        // The DocListModel itself is queued, not copied.
        task.docListChange = docListChange;
        taskQueue.offer(task);
    }

    public void enqueuePageChange(final PageChangeModel pageChange) {
        final UpdateTask task = new UpdateTask();
        task.type = 4;
        task.pageChange = pageChange;
        // If no pages exist yet, the task goes onto the queue only after a 350 ms timer, which
        // gives an already queued doc list time to be applied first. The emptiness check is made
        // once, and the delayed task lands behind anything queued during the wait.
        if (pageListHolder.getValue().size() == 0) {
            // page list still empty: enqueue after a short delay
            Observable
                    .timer(350, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            taskQueue.offer(task);
                        }
                    });
        } else {
            taskQueue.offer(task);
        }
    }

    private void startWorker() {
        // Interrupts a previous thread that has already started before replacing it. In the
        // constructor updateThread is still null, so this is skipped.
        if (updateThread != null && updateThread.getState() != Thread.State.NEW) {
            updateThread.interrupt();
        }
        updateThread = new UpdateThread();
        updateThread.start();
    }

    public void stopWorker() {
        // Interrupting makes take() throw InterruptedException or makes the loop check fail, so
        // the thread ends. Tasks still in the queue are left unprocessed.
        if (updateThread != null) {
            updateThread.interrupt();
        }
    }

    private class UpdateThread extends Thread {
        /**
         * Last index written to the log, used only to avoid logging the same index twice in a row.
         */
        private int currentIndex = -1;

        @Override
        public void run() {
            while (!this.isInterrupted()) {
                try {
                    UpdateTask task = taskQueue.take();
                    if (task == null) {
                        continue;
                    }
                    // Types outside 1 to 4 are taken off the queue and ignored.
                    switch (task.type) {
                        case 1:
                            applyDocs(task.docs);
                            break;
                        case 2:
                            applyRemovals(task.removals);
                            break;
                        case 3:
                            applyDocListChange(task.docListChange);
                            break;
                        case 4:
                            applyPageChange(task.pageChange);
                            break;
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        private void applyDocs(List<DocAddModel> docs) {
            // Works on a copy so the published list is replaced in one setValue, not edited in
            // place.
            List<DocumentPresenter.PageItem> docItemList = new ArrayList<>(pageListHolder.getValue());
            for (DocAddModel add : docs) {
                if (add.doc.pageInfo != null) {
                    if (add.doc.pageInfo.isMultiPage) {
                        // 多页文档
                        for (int i = 0; i < add.doc.pageInfo.totalPages; i++) {
                            DocumentPresenter.PageItem item = new DocumentPresenter.PageItem();
                            item.docId = add.doc.docId;
                            // Positions continue from the current list size, so new pages follow
                            // the existing ones.
                            item.position = docItemList.size();
                            item.pageNo = i;
                            item.docSource = add.doc.source;
                            item.pageWidth = add.doc.pageInfo.width;
                            item.pageHeight = add.doc.pageInfo.height;
                            item.docType = add.doc.type;
                            item.fileName = add.doc.pageInfo.baseUrl + "_" + (i + 1) + ".png";
                            item.fileName = resolveFileName(item);
                            docItemList.add(item);
                        }
                    } else {
                        // 单页文档
                        DocumentPresenter.PageItem item = new DocumentPresenter.PageItem();
                        item.docId = add.doc.docId;
                        item.position = docItemList.size();
                        item.pageNo = 0;
                        item.docSource = add.doc.source;
                        // In the single-page case docUrl comes from the doc's fileId and the file
                        // name from pageInfo.url.
                        item.docUrl = add.doc.fileId;
                        item.docType = add.doc.type;
                        item.fileName = add.doc.pageInfo.url;
                        item.pageWidth = add.doc.pageInfo.width;
                        item.pageHeight = add.doc.pageInfo.height;
                        item.fileName = resolveFileName(item);
                        docItemList.add(item);
                    }
                } else {
                    // With no pageInfo, one item is built per element of the pages array.
                    if (add.doc.pages != null && add.doc.pages.length > 0) {
                        for (int i = 0; i < add.doc.pages.length; i++) {
                            docItemList.add(pageItem(add.doc, i, docItemList.size()));
                        }
                    } else {
                        // a doc without page info or pages is skipped
                        continue;
                    }
                }
            }
            pageListHolder.setValue(docItemList);
        }

        private void applyRemovals(List<DocDeleteModel> removals) {
            List<DocumentPresenter.PageItem> docItemList = new ArrayList<>(pageListHolder.getValue());
            // With no pages there is nothing to remove, and the list is not republished.
            if (docItemList.size() == 0) {
                return;
            }
            for (DocDeleteModel model : removals) {
                if (docItemList.size() == 0) {
                    break;
                }
                // Resets an out-of-range index to 0 so that the following get cannot throw.
                if (pageIndexHolder.getValue() >= docItemList.size()) {
                    pageIndexHolder.setValue(0);
                }
                // Remembers the current item so its new index can be found after the removal.
                DocumentPresenter.PageItem current = docItemList.get(pageIndexHolder.getValue());

                Iterator<DocumentPresenter.PageItem> iterator = docItemList.iterator();
                boolean removeCurrent = false;
                while (iterator.hasNext()) {
                    DocumentPresenter.PageItem next = iterator.next();
                    // This test depends only on current, so removeCurrent becomes true as soon as
                    // any item is visited and current belongs to the deleted doc.
                    if (current.docId.equals(model.docId)) {
                        removeCurrent = true;
                    }
                    if (next.docId.equals(model.docId)) {
                        iterator.remove();
                    }
                }
                // If the current page's doc was deleted, the index goes to 0; otherwise it follows
                // the item. For pages [A0, A1, B0] with index 2 on B0, deleting A gives [B0] and
                // index 0.
                if (removeCurrent) {
                    pageIndexHolder.setValue(0);
                } else {
                    pageIndexHolder.setValue(docItemList.indexOf(current));
                }
                // Renumbers positions after each deletion. The item objects are shared with the
                // previously published list, so their positions change there as well.
                for (int i = 0; i < docItemList.size(); i++) {
                    docItemList.get(i).position = i;
                }
            }
            pageListHolder.setValue(docItemList);
        }

        private void applyDocListChange(DocListModel docListChange) {
            // The new docs are appended to a copy of the existing pages; the existing pages are
            // not cleared first.
            List<DocumentPresenter.PageItem> docItemList = new ArrayList<>(pageListHolder.getValue());
            int pageIndex = -1;
            // Counts the non-matching items built before the requested page, so pageIndex ends up
            // as that page's index among the items built by this call.
            int docListPosition = 0;
            if (docListChange != null && docListChange.docs != null) {
                for (int docIndex = 0; docIndex < docListChange.docs.size(); docIndex++) {
                    DocModel doc = docListChange.docs.get(docIndex);
                    // Docs without pageInfo fall back to their pages array, and a doc with neither
                    // contributes no items.
                    if (doc.pageInfo == null) {
                        if (doc.pages != null) {
                            for (int i = 0; i < doc.pages.length; i++) {
                                DocumentPresenter.PageItem item = pageItem(doc, i, docItemList.size());
                                if (item.docId.equals(docListChange.docId) && item.pageNo == docListChange.page) {
                                    pageIndex = docListPosition;
                                } else {
                                    docListPosition++;
                                }
                                docItemList.add(item);
                            }
                        }
                        // Skips the pageInfo branches, which would otherwise dereference the null
                        // pageInfo.
                        continue;
                    }
                    if (doc.pageInfo.isMultiPage) {
                        // 多页文档
                        for (int i = 0; i < doc.pageInfo.totalPages; i++) {
                            DocumentPresenter.PageItem item = new DocumentPresenter.PageItem();
                            item.docId = doc.docId;
                            item.position = docItemList.size();
                            item.pageNo = i;
                            item.docSource = doc.source;
                            item.docUrl = doc.fileId;
                            item.pageWidth = doc.pageInfo.width;
                            item.pageHeight = doc.pageInfo.height;
                            item.docType = doc.type;
                            item.fileName = doc.pageInfo.baseUrl + "_" + (i + 1) + ".png";
                            item.fileName = resolveFileName(item);
                            if (item.docId.equals(docListChange.docId) && item.pageNo == docListChange.page) {
                                pageIndex = docListPosition;
                            } else {
                                docListPosition++;
                            }
                            docItemList.add(item);
                        }
                    } else {
                        // 单页文档
                        DocumentPresenter.PageItem item = new DocumentPresenter.PageItem();
                        item.docId = doc.docId;
                        item.position = docItemList.size();
                        item.pageNo = 0;
                        item.docSource = doc.source;
                        item.docUrl = doc.fileId;
                        item.fileName = doc.pageInfo.url;
                        item.pageWidth = doc.pageInfo.width;
                        item.pageHeight = doc.pageInfo.height;
                        item.docType = doc.type;
                        item.fileName = resolveFileName(item);
                        if (item.docId.equals(docListChange.docId) && item.pageNo == docListChange.page) {
                            pageIndex = docListPosition;
                        } else {
                            docListPosition++;
                        }
                        docItemList.add(item);
                    }
                }
                // Publishing happens only when the model and its docs are non-null; otherwise the
                // list and index are left unchanged.
                pageListHolder.setValue(docItemList);
                // The index moves only when the requested docId and page were found among the new
                // items.
                if (pageIndex >= 0) {
                    pageIndexHolder.setValue(pageIndex);
                }
            }
        }

        private void applyPageChange(PageChangeModel pageChange) {
            // find index
            List<DocumentPresenter.PageItem> items = pageListHolder.getValue();
            for (int i = 0; i < items.size(); i++) {
                DocumentPresenter.PageItem item = items.get(i);
                // A linear scan that stops at the first item whose docId and pageNo match. If
                // nothing matches, the index stays unchanged.
                if (pageChange.docId.equals(item.docId) && pageChange.page == item.pageNo) {
                    pageIndexHolder.setValue(i);
                    // The index is set on every match, but a log line is written only when it
                    // differs from the last logged index.
                    if (currentIndex != i) {
                        Logger.info(PageListUpdater.class, "handlePageChange", "PageChangeModel docId=" + pageChange.docId + ",page=" + pageChange.page + ". DocList index=" + i);
                        currentIndex = i;
                    }
                    break;
                }
            }
        }

        // page i of a doc that lists its pages (no page info)
        private DocumentPresenter.PageItem pageItem(DocModel doc, int i, int position) {
            // Builds the item for page i from the doc's pages array. The caller supplies position,
            // usually the list size at the moment of adding.
            DocumentPresenter.PageItem item = new DocumentPresenter.PageItem();
            item.docId = doc.docId;
            item.docUrl = doc.fileId;
            item.docSource = doc.source;
            item.position = position;
            item.pageNo = i;
            item.pageHeight = doc.pages[i].height;
            item.pageWidth = doc.pages[i].width;
            item.docType = doc.type;
            item.fileName = doc.pages[i].fileName;
            item.fileName = resolveFileName(item);
            return item;
        }

        private String resolveFileName(DocumentPresenter.PageItem pageItem) {
            // Returns the file name unchanged. Every builder passes its item through here after
            // setting fileName.
            return pageItem.fileName;
        }
    }


    /**
     * One queued event. type decides which field is set: 1 docs, 2 removals, 3 docListChange, 4
     * pageChange.
     */
    private static final class UpdateTask {
        int type;
        List<DocAddModel> docs;
        List<DocDeleteModel> removals;
        DocListModel docListChange;
        PageChangeModel pageChange;
    }
}
