/*
 * Handles callbacks from the messaging service base class. The override that takes a message reads
 * its title, body, android_channel_id and imageUri entries and passes them to the shared
 * NotificationHelper. The override that takes a string asks FirebaseInstanceId for the current
 * token and logs only whether one came back. The other overrides just call the base class.
 */
package com.cytaria.notifications.push;

import com.google.android.gms.h.c;
import com.google.android.gms.h.h;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.cytaria.helper.LogHelper;

public class PushNotificationService extends FirebaseMessagingService {
	private static final String TAG = PushNotificationService.class.getSimpleName();

	static String getTag() {
		return TAG;
	}

	private void logUserToken(String userToken) {
		// The token itself is not written to the log.
		LogHelper.log(TAG, "User Token : " + (userToken != null ? "[redacted]" : null));
	}

	@Override
	public void a() {
		super.a();
	}

	@Override
	public void a(com.google.firebase.messaging.c remoteMessage) {
		super.a(remoteMessage);

		try {
			// Any exception while reading or showing the message is printed, and the method then
			// returns normally.
			LogHelper.log(TAG, "push notification received: message: " + remoteMessage.toString() +
					", title: " + remoteMessage.a().get("title") +
					", msg: " + remoteMessage.a().get("body") +
					", channelId: " + remoteMessage.a().get("android_channel_id"));

			// The helper drops the message if its initialize has not yet stored a context.
			NotificationHelper.getInstance().showNotification(remoteMessage.a().get("android_channel_id"),
					remoteMessage.a().get("title"), remoteMessage.a().get("body"),remoteMessage.a().get("imageUri"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void a(String s) {
		super.a(s);
	}

	@Override
	public void a(String s, Exception exception) {
		super.a(s, exception);
	}

	@Override
	public void b(String s) {
		// The token itself is not written to the log.
		LogHelper.log(TAG, "onNewToken : " + (s != null ? "[redacted]" : null));

		super.b(s);

		FirebaseInstanceId.a().d().a(new c<com.google.firebase.iid.a_2>() {
			@Override
			public void a(h<com.google.firebase.iid.a_2> task) {
				// On failure the error is logged and no token is read.
				if (!task.b()) {
					LogHelper.log(getTag(), "getInstanceId failed " + task.e());
					return;
				}

				String userToken = task.d().a();
				logUserToken(userToken);
			}
		});
	}
}
