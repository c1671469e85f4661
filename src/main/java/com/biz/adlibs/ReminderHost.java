package com.biz.adlibs;

/**
 * What ReminderSettingsDialog edits: a reminder's entry and its icon, told when it is saved.
 */
public interface ReminderHost {
    ReminderEntry getReminder();

    void onReminderSaved(ReminderEntry entry);

    int getIconRes();
}
