/*
 * Queues analytics messages in memory and in the database, and uploads them in batches through one
 * shared singleton. addMessage saves each message, puts it at the head of the in-memory list and
 * calls trySend. sendMessage uses the report mode and network state to decide whether to call
 * batchSend, which copies the oldest messages into sendingMessages and posts them. The sending
 * flag allows only one upload at a time. The response callback either removes the sent messages
 * from memory and the database, or goes through onSendFailed, which retries and then raises the
 * threshold for non-Wi-Fi sends; a success starts the next upload, so batches go out in order.
 */
package com.baijiayun.hubble.sdk.message;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.common.networkv2.HttpResponse;
import com.baijiahulian.common.networkv2.ResponseCallback;
import com.baijiayun.hubble.sdk.HubbleSdk;
import com.baijiayun.hubble.sdk.model.Message;
import com.baijiayun.hubble.sdk.model.ReportMode;
import com.baijiayun.hubble.sdk.network.NetworkClient;
import com.baijiayun.hubble.sdk.util.Logger;
import com.baijiayun.hubble.sdk.util.NetworkUtil;
import com.baijiayun.plugins.database.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {
	/**
	 * Number of immediate retries onSendFailed makes before it stops retrying and raises
	 * delayCount instead.
	 */
	private static final int MAX_RETRY_COUNT = 2;
	private static MessageManager instance;

	/**
	 * Static, so it stays readable after destroy() drops the instance; the constructor sets it
	 * back to false.
	 */
	private static boolean destroyed = false;

	/**
	 * Extra count added on top of the overflow when repeated failures raise delayCount; set in the
	 * constructor from the upload interval.
	 */
	private int delayThreshold = 2;
	/**
	 * retryCount counts retries since the last success; delayCount is added to the upload interval
	 * to form the send threshold. A success sets both back to 0.
	 */
	private int retryCount, delayCount;
	private String url = "https://click.stats.example/batch_event.gif";
	private ReportMode reportMode = ReportMode.wifiRealTime;
	/**
	 * True while a batch is being posted; sendMessage returns at once while it is set.
	 */
	private boolean sending;
	private List<Message> messages;
	/**
	 * The batch now in flight, used when the response arrives to know which messages to remove.
	 */
	private List<Message> sendingMessages;

	private ResponseCallback responseCallback = new ResponseCallback() {

		@Override
		public void onError(HttpException arg0) {
			// 网络出现错误
			if (instance == null) {
				return;
			}
			onSendFailed();
		}

		@Override
		public void onSuccess(HttpResponse response) {
            if (instance == null) {
				return;
			}

			if (response.isSuccessful()) {
				if (!destroyed) {
					// Locks the manager, as addMessage and sendMessage do, so the list cannot
					// change while entries are removed.
					synchronized (MessageManager.this) {
					// 正常情况下发送成功，从Memory Cache删除掉对应成功发送的消息
					int size = sendingMessages.size();
					// Removes each sent message by matching id, scanning from the tail, where
					// batches are taken from.
					for (int i = 0; i < size; i++) {
						int count = messages.size();
						Message sendingMessage = sendingMessages.get(i);
						for (int j = count - 1; j >= 0; j--) {
							Message realMessage = messages.get(j);
							if (sendingMessage.getId() == realMessage.getId()) {
								messages.remove(j);
								break;
							}
						}
					}
					}
				}
				// 从数据库删除掉已上报的数据
				try {
					// Deletes the database rows too, so sendFromDatabase will not load delivered
					// messages again.
					HubbleSdk.getDatabase().deleteAll(sendingMessages);
				} catch (DbException e) {
					e.printStackTrace();
				}

				if (destroyed) {
					// 如果对象已经被销毁，清空待发送的消息集合
					if (sendingMessages != null) {
						sendingMessages.clear();
						sendingMessages = null;
					}
				}

				// Cleared before trySend, because sendMessage refuses to start while the flag is
				// set.
				sending = false; // 把发送状态设置为发送完成
				if (messages != null && messages.size() > 0) {
					// 继续完成剩下的数据上报，在成功回调里继续上报以保证数据按顺序发送
					trySend();
				}
				// A success also undoes any threshold raised by earlier failures.
				retryCount = 0;
				delayCount = 0;
				Logger.debug("{MessageManager} onResponse-> success!");
			} else {
				// 网络出现错误
				onSendFailed();
				Logger.error("{MessageManager} onResponse-> responseCode=" + response.code());
			}
		}
	};

	public static MessageManager getInstance() {
		if (instance == null) {
			synchronized (MessageManager.class) {
				if (instance == null) {
					instance = new MessageManager();
				}
			}
		}
		return instance;
	}

	private MessageManager() {
		destroyed = false;
	    messages = new ArrayList<Message>();
	    sendingMessages = new ArrayList<Message>();
	    int intervalPerReport = HubbleSdk.getUploadInterval();
		// Example: an interval of 20 gives a threshold of 4; any interval below 10 gives 2.
		if (intervalPerReport < 10) {
			this.delayThreshold = 2; // 2条数据作为阈值
		} else {
			this.delayThreshold = intervalPerReport / 5; // 预设的单次上报5分之1数据作为阈值
		}
	}

	public void setUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			Logger.info("{MessageManager} setUrl-> url is null! (mUrl=" + this.url + ")");
		} else {
			this.url = url;
			Logger.info("{MessageManager} setUrl-> mUrl=" + this.url);
		}
	}

	public void setReportMode(ReportMode reportMode) {
		if (reportMode != null) {
			this.reportMode = reportMode;
		}
	}

	public synchronized void addMessage(Message message) {
		try {
			HubbleSdk.getDatabase().save(message);
			// Inserted at index 0, so the list runs from newest to oldest and the tail holds the
			// oldest message.
			messages.add(0, message);
			trySend();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void trySend() {
		sendMessage(false);
	}
	
	/**
	 * 配置不同的上报请求
	 *
	 * 【realTime：不论是WIFI还有2G3G都始终实时上报】
	 * 1.WIFI连上，实时上报数据；
	 * 2.WIFI断开， 实时上报数据；
	 * 3.离线状态，缓存到内存和数据库；
	 *
	 * 【delay：不论是WIFI还有2G3G都始终阈值上报】
	 * 做批量上报
	 *
	 * 【wifiRealTime：WIFI实时上报，2G3G阈值上报】
	 * 1.WIFI连上，实时上报数据；
	 * 2.WIFI断开， 缓存到内存和数据库；
	 * 3.2G3G网络,在数据到达阈值后上报；
	 * 4.离线状态，缓存到内存和数据库；
	 */
	public synchronized void sendMessage(boolean force) {
		Logger.debug("{MessageManager} sendMessage-> isSneding=" + sending + " / isForce=" + force);
		// The flag is cleared when the mode declines to send, when batchSend finds nothing, or by
		// the response callback.
		if (sending) {
			return;
		}
		sending = true; // 保证当前只有一个异步任务上报数据
		// A forced send skips the report mode and network checks.
		if (force) {
			// 强制上报，单次最多上报BATCH_TO_SERVER_MAX条数据
			Logger.info("{MessageManager} sendMessage-> Forced report!");
			batchSend();
		} else {
			// Threshold for batched sends: the upload interval plus any delay raised by failures.
			// For example, interval 20 and delayCount 9 need 29 queued messages.
			int currentDelay = HubbleSdk.getUploadInterval() + delayCount;
            if (messages == null) {
                return;
            }
            Logger.debug("{MessageManager} sendMessage-> delayCount=" + currentDelay + " / messageCount=" + messages.size() + " / mReportMode=" + reportMode);
			switch (reportMode) {
			    case realTime:
					if (NetworkUtil.isNetworkAllowed()) {
						batchSend();
					} else {
						sending = false;
					}
					break;
				case wifiRealTime:
					// On Wi-Fi every message is sent at once; on other allowed networks only once
					// the threshold is reached; offline, messages stay queued.
					if (NetworkUtil.isWifiConnected()) {
                        batchSend();
					} else if (NetworkUtil.isNetworkAllowed()) {
						if (messages.size() >= currentDelay) {
							batchSend();
						} else {
							sending = false;
						}
					} else {
						sending = false;
					}
					break;
			    case delay:
					if (messages.size() >= currentDelay && NetworkUtil.isNetworkAllowed()) {
                        batchSend();
					} else {
						sending = false;
					}
					break;
			}
		}
	}
	
	public void sendFromDatabase() {
		try {
			@SuppressWarnings("unchecked")
			List<Message> list = HubbleSdk.getDatabase().findAll(Message.class);
			if (list != null && list.size() > 0) {
				// Appended at the tail, which is the end batchSend takes first.
				messages.addAll(list);
				sendMessage(true);
				Logger.debug("{MessageManager} sendMessageByDatabase-> size=" + messages.size());
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	private void batchSend() {
		// 清空发送的消息，保证重新添加
		sendingMessages.clear();
		int size = messages.size();
		int batchMax = HubbleSdk.getSendInterval();

		// Example: five messages stored newest first as [m5..m1] with a batch size of 3 send m3,
		// m2 and m1; m5 and m4 wait for the next round.
		if (size > batchMax) {
			// 当前消息大于最大限制，使用需要上报的数上报，未上报的消息下次继续执行
			sendingMessages.addAll(messages.subList(size - batchMax, size));
		} else {
			// 不超过指定条数，都需要上报
			sendingMessages.addAll(messages);
		}
		if (sendingMessages.size() > 0) {
			// 满足条件之后，发送上报数据
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("[");
			// Walks the batch backward, so the JSON array runs from oldest to newest.
			for (int i = sendingMessages.size() - 1; i >= 0; i--) {
				Message message = sendingMessages.get(i);
				if (message != null) {
					stringBuilder.append("\"");
					stringBuilder.append(message.aesString());
					stringBuilder.append("\"");
					stringBuilder.append(",");
				}
			}
			// Drops the trailing comma after the last entry.
			stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			stringBuilder.append("]");

			Logger.debug("{MessageManager} batchSend-> size=" + size + " / BATCH_TO_SERVER_MAX=" + batchMax);
			Logger.debug("{MessageManager} batchSend-> postParam=" + stringBuilder.toString());

			// 请求发送数据
			NetworkClient.post(url, stringBuilder.toString(), responseCallback);
		} else {
			sending = false; // 无消息发送，设置为false
		}
	}

	private void onSendFailed() {
        sending = false;
		// 网络出现错误
		if (retryCount < MAX_RETRY_COUNT) {
            trySend();
			retryCount++;
		} else {
			retryCount = 0;
			// 重试过多次，数据推迟上报时间
			if (messages.size() >= HubbleSdk.getUploadInterval()) {
				delayCount = messages.size() - HubbleSdk.getUploadInterval() + delayThreshold;
			}
		}
        Logger.debug("{MessageManager} onFailed-> retryCount=" + retryCount + " / delay=" + delayCount);
	}

	public static void destroy() {
		destroyed = true;
		if (instance != null) {
			if (instance.messages != null) {
				instance.messages.clear();
			}
            // sendingMessages is cleared only when no post is in flight.
            if (!instance.sending && instance.sendingMessages != null) {
                instance.sendingMessages.clear();
            }
            instance = null;
		}
	}

}
