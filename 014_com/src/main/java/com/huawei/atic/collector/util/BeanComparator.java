/*
 * Compares two beans by reading one named property from each through PropertyUtils, ordering
 * Integer pairs numerically and all other values by their toString text under a Chinese-locale
 * Collator, then flipping the sign for descending order. The property name and direction are plain
 * mutable fields set by constructors or setters and read on every compare call.
 */
package com.huawei.atic.collector.util;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 排序者
 * 按指定属性比较bean，整数按数值比较，其余按中文排序规则比较
 */
public class BeanComparator<T> implements Comparator<T>, Serializable {
  private static final long serialVersionUID = 7361809615594405086L;

  private String fieldName;

  private SortTypeEnum sortType;

  public static enum SortTypeEnum {
    DESC, ASC;
  }

  public BeanComparator() {
    this.setSortType(SortTypeEnum.ASC);
  }

  public BeanComparator(String fieldName) {
    this.fieldName = fieldName;
    this.setSortType(SortTypeEnum.ASC);
  }

  public BeanComparator(SortTypeEnum sortType, String fieldName) {
    this.fieldName = fieldName;
    this.setSortType(sortType);
  }

  @Override
  public int compare(Object myObj, Object otherObj) {
    int rs = 0;
    try {
      Object firstValue = PropertyUtils.getProperty(myObj, fieldName);
      Object secondValue = PropertyUtils.getProperty(otherObj, fieldName);
      if (firstValue instanceof Integer && secondValue instanceof Integer) {
        // Example: values 3 and 7 give -4, so under ASC the first bean sorts before the second.
        rs = ((Integer)firstValue).intValue() - ((Integer)secondValue).intValue();
      }
      else {
        // Mixed types, such as an Integer against a String, also land here; a null property value
        // throws inside the try and surfaces as IllegalArgumentException.
        rs = Collator.getInstance(Locale.CHINESE).compare(firstValue.toString(), secondValue.toString());
      }
      // DESC negates the result, so the -4 above becomes 4 and the order reverses.
      return sortType == SortTypeEnum.DESC ? -rs : rs;
    }
    catch (IllegalAccessException e) {
      throw new IllegalArgumentException(e);
    }
    catch (InvocationTargetException e) {
      throw new IllegalArgumentException(e);
    }
    catch (NoSuchMethodException e) {
      throw new IllegalArgumentException(e);
    }
    catch (Exception e) {
      throw new IllegalArgumentException(e);
    }
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public SortTypeEnum getSortType() {
    return sortType;
  }

  public void setSortType(SortTypeEnum sortType) {
    this.sortType = sortType;
  }
}
