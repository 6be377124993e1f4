/*
 * Maps each SMTNotificationEventType ordinal to a switch label: DELIVERY to 1, OPEN to 2, and
 * every other constant to 0, the array's default.
 */
package com.pritanor.android.smartechpush.notification;

import com.pritanor.android.notification.SMTNotificationEventType;

public final class NotificationEventSwitchMap {
    public static final int[] $SwitchMap$com$netcore$android$notification$SMTNotificationEventType = new int[SMTNotificationEventType.values().length];

    static {
        $SwitchMap$com$netcore$android$notification$SMTNotificationEventType[SMTNotificationEventType.DELIVERY.ordinal()] = 1;
        $SwitchMap$com$netcore$android$notification$SMTNotificationEventType[SMTNotificationEventType.OPEN.ordinal()] = 2;
    }
}
