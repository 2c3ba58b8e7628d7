/*
 * Describes one configurable header entry with a title, key, url, string parameters and nested
 * child entries, forming a tree that can travel as a Parcelable. writeToParcel and the Parcel
 * constructor exchange key, title and url, then the parameter map as a count followed by key/value
 * pairs, then the child list. Both methods must keep this order.
 */
package com.renrilio.goskibase.basebean.version;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HeadConfig implements Parcelable {

  private String title;
  private String key;
  private String url;
  /**
   * String parameters attached to the entry. After a Parcel round trip this is always a HashMap
   * and never null.
   */
  private Map<String, String> pamas;
  private ArrayList<HeadConfig> subitem;

  public String getKey() {
    return key;
  }

  public Map<String, String> getPamas() {
    return pamas;
  }

  public ArrayList<HeadConfig> getSubitem() {
    return subitem;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setPamas(Map<String, String> pamas) {
    this.pamas = pamas;
  }

  public void setSubitem(ArrayList<HeadConfig> subitem) {
    this.subitem = subitem;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.key);
    dest.writeString(this.title);
    dest.writeString(this.url);
    // a missing map is written as empty
    if (this.pamas == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(this.pamas.size());
      for (Map.Entry<String, String> entry : this.pamas.entrySet()) {
        dest.writeString(entry.getKey());
        dest.writeString(entry.getValue());
      }
    }
    // writeList writes each child HeadConfig through its own writeToParcel, so the whole subtree
    // below this entry is written recursively.
    dest.writeList(this.subitem);
  }

  public HeadConfig() {
  }

  protected HeadConfig(Parcel in) {
    this.key = in.readString();
    this.title = in.readString();
    this.url = in.readString();
    // The count read here decides how many key/value pairs follow; a written 0 leaves an empty
    // map.
    int pamasSize = in.readInt();
    this.pamas = new HashMap<String, String>(pamasSize);
    for (int i = 0; i < pamasSize; i++) {
      String key = in.readString();
      String value = in.readString();
      this.pamas.put(key, value);
    }
    // Reads into a fresh list using this class's loader, so nested entries are rebuilt through
    // CREATOR. A null list on the writing side arrives as an empty list.
    this.subitem = new ArrayList<>();
    in.readList(this.subitem, HeadConfig.class.getClassLoader());
  }

  public static final Creator<HeadConfig> CREATOR = new Creator<HeadConfig>() {
    @Override
    public HeadConfig createFromParcel(Parcel source) {
      return new HeadConfig(source);
    }

    @Override
    public HeadConfig[] newArray(int size) {
      return new HeadConfig[size];
    }
  };
}
