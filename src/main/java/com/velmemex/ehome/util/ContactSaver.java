package com.velmemex.ehome.util;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * Saves a colleague's phone number or e-mail address to the phone's own contacts, through the
 * contacts app's editor.
 */
public class ContactSaver {

    /** Opens the editor for a new contact with the name and phone number filled in. */
    public static void createContact(String name, String phone, Context context) {
        createContact(name, ContactsContract.Intents.Insert.PHONE, phone, context);
    }

    /**
     * Opens the editor for a new contact with the name and the value in the given field
     * (Insert.PHONE or Insert.EMAIL) filled in.
     */
    public static void createContact(String name, String field, String value, Context context) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(field, value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Lets the user pick an existing contact and adds the phone number to it. */
    public static void addToExistingContact(String phone, Context context) {
        addToExistingContact(ContactsContract.Intents.Insert.PHONE, phone, context);
    }

    /**
     * Lets the user pick an existing contact and adds the value to it in the given field
     * (Insert.PHONE or Insert.EMAIL).
     */
    public static void addToExistingContact(String field, String value, Context context) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(field, value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
