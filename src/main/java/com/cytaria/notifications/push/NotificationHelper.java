/*
 * Registers the app's notification channels and posts notifications, each with an optional
 * downloaded picture. initialize must run first, because it stores the context that the other
 * methods read, and on Android O and later it registers the four channels. showNotification passes
 * its data to showNotificationWithImage, which starts a Picasso load on the main thread. A Picasso
 * callback then builds the notification and posts it. The id counter and groupSummaryShown live on
 * the instance, so every notification this helper posts shares them.
 */
package com.cytaria.notifications.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.h.c;
import com.google.android.gms.h.h;
import com.cytaria.R;
import com.cytaria.helper.LogHelper;
import com.cytaria.lobby.presentation.view.LobbyMainActivity;
import com.cytaria.onboarding.presentation.view.LoginActivity;
import com.cytaria.prefs.AppPreferences;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.Set;

public class NotificationHelper {
	private static final String TAG = "a";
	private Context context;
	/**
	 * This is incremented before each post, so the first notification uses id 2, then 3, and so
	 * on.
	 */
	int notificationId = 1;

	public final String generalChannelId = "General";
	public final String promotionalChannelId = "Promotional";
	public final String transactionalChannelId = "Transactional";
	public final String importantChannelId = "Important";

	private final String[] channelIds = new String[]{generalChannelId, promotionalChannelId,
			transactionalChannelId, importantChannelId};

	/**
	 * Returns the instance that the holder class creates on its first use. The public constructor
	 * can still make separate instances with their own state.
	 */
	public static NotificationHelper getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public NotificationHelper() {
		groupSummaryShown = false;
	}

	private void postNotification(Context context, Notification notification) {
		NotificationManager notificationManager = (NotificationManager)
				context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(++notificationId, notification);
	}

	static String getTag() {
		return TAG;
	}

	boolean groupSummaryShown;

	/**
	 * Picasso keeps only a weak reference to a Target, so each pending target is held here until
	 * its callback removes it. Without this, the target could be collected before the image
	 * arrives.
	 */
	private final Set<Target> targets = new HashSet<>();

	private static class SingletonHolder {
		private static final NotificationHelper INSTANCE = new NotificationHelper();
	}

	private PendingIntent createContentIntent() {
		Intent intent;
		// Logged-out users are sent to login, and everyone else goes to the lobby.
		if (AppPreferences.getInstance().isLoggedOut()) {
			intent = new Intent(context, LoginActivity.class);
		} else {
			intent = new Intent(context, LobbyMainActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		// The request code is the counter before this post increments it. The first notification
		// uses code 1 and id 2, and the next uses code 2 and id 3.
		return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public void initialize(final Context context) {
		this.context = context;

		com.google.firebase.messaging.a_2.a().a("General").a(new c<Void>() {
			@Override
			public void a(h<Void> task) {
				LogHelper.log(getTag(), "task success: " +task.b());
			}
		});

		//create channel for app
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels are registered only with a non-null context, since createChannel reads the
			// stored field.
			if (this.context != null) {
				for (int i = 0; i < channelIds.length; i++) {
					createChannel(channelIds[i]);
				}
			}
		}
	}

	public void showNotificationWithImage(final Context context, final String title, final String text, final String channelId, final String imageUrl) {
		final Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo);

		final Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Both callbacks build the same notification. A loaded bitmap becomes a big picture, while
		// a null bitmap or a failure puts the app logo in the large icon instead.
		final Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				try {
					//onBitmapLaoded
					targets.remove(this);
					LogHelper.log(NotificationHelper.getTag(), "onBitmapLaoded bitmap null : " + (bitmap == null));

					PendingIntent pendingIntent = createContentIntent();

					NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
							.setSmallIcon(R.drawable.ic_logo_white)
							.setContentTitle(title)
							.setContentText(text)
							.setSound(notificationSound)
							.setColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorLobbyBottomTabActive))
							.setAutoCancel(true)
							.setContentIntent(pendingIntent)
							.setPriority(2);

					if (bitmap == null) {
						builder.setLargeIcon(icon);
					} else builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));

					// The channel id serves as the group key.
					if (groupSummaryShown) {
						builder.setGroup(channelId);
					} else {
						builder.setGroupSummary(true).setGroup(channelId);
						groupSummaryShown = true;
					}

					builder.setGroupSummary(!groupSummaryShown ? true : false)
							.setGroup(channelId);
					// Posting uses the context stored by initialize, while the builder uses the
					// context passed in.
					postNotification(NotificationHelper.this.context, builder.build());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onPrepareLoad(Drawable errorDrawable) {

			}

			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {
				try {
					//bitmapFailed
					targets.remove(this);
					LogHelper.log(NotificationHelper.getTag(), "onBitmapLaoded bitmap failed : ");

					PendingIntent pendingIntent = createContentIntent();

					NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId)
							.setSmallIcon(R.drawable.ic_logo_white)
							.setContentTitle(title)
							.setContentText(text)
							.setSound(notificationSound)
							.setColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorLobbyBottomTabActive))
							.setAutoCancel(true)
							.setContentIntent(pendingIntent)
							.setPriority(2);

					builder.setLargeIcon(icon);

					if (groupSummaryShown) {
						builder.setGroup(channelId);
					} else {
						builder.setGroupSummary(true).setGroup(channelId);
						groupSummaryShown = true;
					}


					builder.setGroupSummary(groupSummaryShown ? false : true)
							.setGroup(channelId);
					postNotification(NotificationHelper.this.context, builder.build());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		};
		// Picasso's into() must be called on the main thread, so the request is posted to the main
		// looper whatever thread called this method.
		Handler h = new Handler(Looper.getMainLooper());

		h.post(new Runnable() {
			public void run() {
				// A null or blank URL skips the download and goes straight to the failure path,
				// which gives the logo as the large icon.
				if (imageUrl == null || imageUrl.trim().isEmpty()) {
					target.onBitmapFailed(null, null);
					return;
				}
				targets.add(target);
				Picasso.get().load(imageUrl).into(target);
			}
		});
	}

	public void createChannel(String channelId) {
		// Name and description are both the channel id, and every channel gets high importance.
		CharSequence name = channelId;
		String description = channelId;
		int importance = NotificationManager.IMPORTANCE_HIGH;
		NotificationChannel mChannel =
				new NotificationChannel(channelId, name, importance);
		mChannel.setDescription(description);

		// Register the channel with the system.
		NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
		notificationManager.createNotificationChannel(mChannel);
	}

	protected void showNotification(String channelId, String title, String text,String imageUrl) {
		try {
			LogHelper.log(TAG, "showNotification channelId: " + channelId + ", mContext: " + context);
			// Before initialize has set the context, notifications are dropped without any error.
			if (context == null) {
				return;
			}

			showNotificationWithImage(context, title, text, channelId,imageUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
