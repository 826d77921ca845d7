/*
 * Keeps the room's student and assistant sets current from add, remove and clear events, and
 * republishes an ordered user list after each event. Callers only enqueue events. One worker
 * thread, started by the constructor, takes them in arrival order and applies them while holding
 * the manager's lock. It then calls notifyUserList, so subscribers of the shared subject are
 * called on that worker thread. stopWorker takes the same lock, interrupts the worker and empties
 * both sets.
 */
package com.baijiahulian.livecore.command;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import rx.subjects.PublishSubject;

class UserListManager {

    /**
     * An unbounded deque, so offer from the add, remove and clear methods does not block the
     * caller.
     */
    private LinkedBlockingDeque<UserEvent2> eventQueue = new LinkedBlockingDeque<>();
    /**
     * Synchronized wrappers because getStudents and getAssistants hand these sets to other
     * threads. As with any Collections.synchronizedSet, callers that iterate must lock on the set
     * itself.
     */
    private Set<LPUserModel> students = Collections.synchronizedSet(new HashSet<LPUserModel>());
    private Set<LPUserModel> assistants = Collections.synchronizedSet(new HashSet<LPUserModel>());
    private PublishSubject<List<IUserModel>> userListSubject;
    private RoomContext roomContext;
    private UserEventThread workerThread;

    public UserListManager(RoomContext roomContext, PublishSubject<List<IUserModel>> subject) {
        userListSubject = subject;
        this.roomContext = roomContext;
        startWorker();
    }

    public void addUser(LPUserModel u) {
        UserEvent2 event = new UserEvent2();
        // Type codes are 0 add, 1 remove and 2 clear, matched by the worker's switch.
        event.type = 0;
        event.user = u;
        eventQueue.offer(event);
    }

    public void removeUser(LPUserModel u) {
        UserEvent2 event = new UserEvent2();
        event.type = 1;
        event.user = u;
        eventQueue.offer(event);
    }

    public void clearUsers() {
        UserEvent2 event = new UserEvent2();
        event.type = 2;
        eventQueue.offer(event);
    }

    public Set<LPUserModel> getStudents() {
        return students;
    }

    public Set<LPUserModel> getAssistants() {
        return assistants;
    }

    /**
     * One queued change; user stays null for a clear event.
     */
    private static final class UserEvent2 {
        int type;
        LPUserModel user;
    }

    private class UserEventThread extends Thread {
        @Override
        public void run() {
            while (!isInterrupted()) {
                try {
                    // Blocks until an event arrives. An interrupt while waiting throws
                    // InterruptedException, which ends the loop below.
                    UserEvent2 event = eventQueue.take();
                    if (event == null) {
                        continue;
                    }
                    // Same lock as stopWorker. Checking the interrupt again after taking it means
                    // an event dequeued just before a stop is dropped, rather than refilling the
                    // sets stopWorker just cleared.
                    synchronized (UserListManager.this) {
                    if (isInterrupted()) {
                        break;
                    }
                    switch (event.type) {
                        // Users of any other type, such as the teacher, are not stored. An
                        // assistant with the current user's id is skipped because notifyUserList
                        // adds the current user on its own. A user already present, by LPUserModel
                        // equals and hashCode, leaves the set unchanged.
                        case 0:
                            //收到add用户的消息,则判断其角色，根据角色添加入不同的集合
                            if (event.user.getType() == LPConstants.LPUserType.Student || event.user.getType() == LPConstants.LPUserType.Visitor) {
                                students.add(event.user);
                            } else if (event.user.getType() == LPConstants.LPUserType.Assistant &&
                                    !roomContext.getCurrentUser().getUserId().equals(event.user.getUserId())) {
                                assistants.add(event.user);
                            }
                            break;
                        // The role is not checked, so the user is removed from both sets; a user
                        // in neither set is a no-op.
                        case 1:
                            students.remove(event.user);
                            assistants.remove(event.user);
                            break;
                        case 2:
                            students.clear();
                            assistants.clear();
                            break;
                        default:
                            break;
                    }
                    // Runs after every event, even one that changed nothing, such as adding a
                    // teacher.
                    notifyUserList();
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    private void startWorker() {
        // Only a thread that has already been started is interrupted; from the constructor
        // workerThread is still null.
        if (workerThread != null && workerThread.getState() != Thread.State.NEW) {
            workerThread.interrupt();
        }
        workerThread = new UserEventThread();
        workerThread.start();
    }

    /**
     * Being synchronized, this waits for an event that is being applied to finish first.
     */
    public synchronized void stopWorker() {
        if (workerThread != null) {
            workerThread.interrupt();
        }
        students.clear();
        assistants.clear();
    }

    /**
     * Builds a new list each time in this order: teacher, assistants, current user, students. For
     * example, a student S1 with teacher T, assistant A and students {S1, S2} gets [T, A, S1, S2].
     * If the current user is the teacher, the list is [A, S1, S2]. Order within each set follows
     * HashSet iteration and is not defined.
     */
    private void notifyUserList() {
        List<IUserModel> userList = new ArrayList<>();
        //首先添加老师，如果页面存在老师
        if (roomContext.getTeacherUser() != null && roomContext.getCurrentUser().type != LPConstants.LPUserType.Teacher) {
            userList.add(roomContext.getTeacherUser());
        }
        //添加助教
        userList.addAll(assistants);
        //添加本人（本人不是老师时）
        if (roomContext.getCurrentUser().type != LPConstants.LPUserType.Teacher) {
            userList.add(roomContext.getCurrentUser());
        }
        //添加学生,从学生集合中去除掉自己
        students.remove(roomContext.getCurrentUser());
        userList.addAll(students);

        userListSubject.onNext(userList);
    }
}
