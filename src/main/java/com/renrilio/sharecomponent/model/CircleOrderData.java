/*
 * Holds one tab's sort options: the labels shown, a parallel array of ordering keys, and the
 * chosen index. getCurrentRuler maps the chosen index to its key and falls back to an empty
 * string.
 */
package com.renrilio.sharecomponent.model;

/**
 * 对应TabType的排序标准
 */
public class CircleOrderData{

    public CircleOrderData(int type, String[] filterStrings, String[] orderRulers) {
        this.type = type;
        this.filterStrings = filterStrings;
        // Every new instance starts on the first option.
        this.selectedPosition = 0;
        this.orderRulers = orderRulers;
    }

    private int type;
    // 排序显示的数据
    private String[] filterStrings;
    // 当前选定的filter position
    private int selectedPosition;

    // 对选定的排序选项的映射字段
    private String[] orderRulers;

    public String getCurrentRuler(){
        // For example, with rulers {"", "last_cm_id"} and position 1 the result is last_cm_id.
        // Position 2, or a null array, returns an empty string.
        if(orderRulers != null && orderRulers.length > selectedPosition){
            return orderRulers[selectedPosition];
        }else{
            return "";
        }
    }

    public String[] getFilterStrings() {
        return filterStrings;
    }

    public String[] getOrderRulers() {
        return orderRulers;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getType() {
        return type;
    }

    public void setFilterStrings(String[] filterStrings) {
        this.filterStrings = filterStrings;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setType(int type) {
        this.type = type;
    }

}
