/*
 * Reads every phone entry from the device contacts provider, sorted by the primary sort key, into
 * key-value pairs with the number as key and the display name as value. One lazily created
 * instance holds the list, and each load clears and refills it before returning it.
 */
package com.renrilio.minecomponent.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.common.component.basiclib.bean.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class ContactsLoader {
    private final static String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, // 用户名
            ContactsContract.CommonDataKinds.Phone.NUMBER, // 手机号
    };

    /**
     * Shared by every call to loadContacts and returned directly, so a later call clears the list
     * that earlier callers received.
     */
    private List<KeyValue> contacts = new ArrayList<>();

    private ContactsLoader() {}

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final ContactsLoader INSTANCE = new ContactsLoader();
    }

    public static ContactsLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取通讯录列表
     */
    public List<KeyValue> loadContacts(Context context) {
        long start = System.currentTimeMillis();
        contacts.clear();
        //1.获取内容解析者
        ContentResolver resolver = context.getContentResolver();
        //2.内容解析者调用方法得到返回值
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PROJECTION,
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

            String contactName = null ;
            String contactPhone = null ;
            if (cursor != null) {
                int nameFieldColumnIndex = cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                );
                int phoneNumColumnIndex = cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                );
                // A contact with two numbers yields two entries, one per phone row, each carrying
                // the same name.
                while (cursor.moveToNext()) {
                    //获得联系人手机号码字段值
                    contactPhone = cursor.getString(phoneNumColumnIndex);
                    //获得联系人姓名字段值
                    contactName = cursor.getString(nameFieldColumnIndex);

                    contacts.add(new KeyValue(contactPhone, contactName));
                }
            }
        }catch (Exception e){
            // Any failure is logged, and the entries gathered up to that point are still returned;
            // the finally block closes the cursor in either case.
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return contacts;
    }
}
