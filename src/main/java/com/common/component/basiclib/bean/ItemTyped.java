/*
 * Lets an item report an integer type, which ItemHolder.getItemType reads.
 */
package com.common.component.basiclib.bean;

/**
 * @描述: 需要自定义类型的item，请实现该类
 */
public interface ItemTyped {
    int getItemType();
}
