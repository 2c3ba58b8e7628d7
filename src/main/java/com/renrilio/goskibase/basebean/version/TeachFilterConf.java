/*
 * Holds option lists parsed by Gson for filtering by tag, coach level and equipment. Each entry is
 * a FilterData of name, value and equipment strings, and the class is not Parcelable.
 */
package com.renrilio.goskibase.basebean.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeachFilterConf {
  @SerializedName("hot")
  @Expose
  private List<FilterData> hot; // 标签配置
  @SerializedName("teach_lv")
  @Expose
  private List<FilterData> teachLevel; //教练级别配置
  private List<FilterData> equipment; // 装备配置

  public List<FilterData> getEquipment() {
    return equipment;
  }

  public List<FilterData> getHot() {
    return hot;
  }

  public List<FilterData> getTeachLevel() {
    return teachLevel;
  }

  public void setEquipment(List<FilterData> equipment) {
    this.equipment = equipment;
  }

  public void setHot(List<FilterData> hot) {
    this.hot = hot;
  }

  public void setTeachLevel(List<FilterData> teachLevel) {
    this.teachLevel = teachLevel;
  }


  /**
   * One filter option. None of its fields are renamed, so their JSON keys match the field names,
   * and any of them is null when its key is absent.
   */
  public static class FilterData {
    private String name;
    private String value;
    private String equipment;

    public String getEquipment() {
      return equipment;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public void setEquipment(String equipment) {
      this.equipment = equipment;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}
