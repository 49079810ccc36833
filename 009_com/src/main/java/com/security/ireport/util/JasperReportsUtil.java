/*
 * Changes filled JasperReports output before export to PDF, RTF or Word: where a table runs across
 * two pages, a frame near the end of one page that matches a frame at the top of the next is
 * removed. doHandleJasper checks its inputs, doHanleTableTwoPage walks each pair of adjacent
 * pages, getTempPrintPageChild picks the last elements of the earlier page, and haveSameElement
 * decides whether two frames match. Pages are changed in place, and nothing is returned.
 */
package com.security.ireport.util;

import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.fill.JRTemplatePrintFrame;

/**
 * JasperReportsUtil
 */
public final class JasperReportsUtil {

  /**
   * 构造
   */
  private JasperReportsUtil() {
  }

  /**
   * 去除 两页表格如果交在一起,第二页的第一行表头不足三行,去除掉
   * @param exportType String
   * @param jasperPrintList List<JasperPrint>
   */
  public static void doHandleJasper(String exportType,
      List<JasperPrint> jasperPrintList) {
    // A null or empty list, or a null export type, leaves the prints untouched.
    if (null != jasperPrintList && !jasperPrintList.isEmpty()
        && null != exportType) {
      doHandleTable(exportType, jasperPrintList);
    }
  }

  @SuppressWarnings("unchecked")
  private static void doHandleTable(String exportType,
      List<JasperPrint> jasperPrintList) {
    // 两页表格如果交在一起,第二页的第一行表头不足三行,去除掉
    doHanleTableTwoPage(exportType, jasperPrintList);
  }

  @SuppressWarnings("unchecked")
  private static void doHanleTableTwoPage(String exportType,
      List<JasperPrint> jasperPrintList) {
    // Other export types, such as excel, html or csv, pass through unchanged.
    if (IReportConstants.EXPORT_TYPE_PDF.equals(exportType)
        || IReportConstants.EXPORT_TYPE_RTF.equals(exportType)
        || IReportConstants.EXPORT_TYPE_WORD.equals(exportType)) {
      // 两页表格如果交在一起,第二页的第一行表头不足三行,去除掉
      List<JRPrintPage> printPageList = null;
      List temPrintPageChild = null;
      Object[] tempLastObjs = null;
      List nextPrintChild = null;
      Object[] nextFirstObjs = null;
      for (JasperPrint jasperPrint : jasperPrintList) {
        printPageList = jasperPrint.getPages();
        if (null == printPageList) {
          continue;
        }
        // Pairs are (index, index + 1): a print with four pages checks pairs 0-1, 1-2 and 2-3, and
        // a single page checks none.
        int num = printPageList.size() - 1;
        for (int index = 0; index < num; index++) {
          temPrintPageChild = printPageList.get(index).getElements();
          nextPrintChild = printPageList.get(index + 1).getElements();
          
          // Up to the last 12 elements of the earlier page are candidates for removal.
          tempLastObjs = getTempPrintPageChild(temPrintPageChild, 12);
          
          // Up to the first three elements of the later page (the table title and header rows) are
          // the frames compared against.
          if (nextPrintChild.size() >= 3) {
            nextFirstObjs = new Object[3];
            nextFirstObjs[0] = nextPrintChild.get(0);// 表格名称
            nextFirstObjs[1] = nextPrintChild.get(1);// 表头第一行
            nextFirstObjs[2] = nextPrintChild.get(2);// 表头第二行
          }
          else if (nextPrintChild.size() >= 2) {
            nextFirstObjs = new Object[2];
            nextFirstObjs[0] = nextPrintChild.get(0);// 表格名称
            nextFirstObjs[1] = nextPrintChild.get(1);// 表头第一行表头可分页
          }
          else if (nextPrintChild.size() == 1) {
            nextFirstObjs = new Object[1];
            nextFirstObjs[0] = nextPrintChild.get(0);// 表格名称
          }
          nextLoop : {
            if (null != tempLastObjs && null != nextFirstObjs) {
              Object tempLastObj = null;
              boolean isFound = false;
              for (int i = 0, n = tempLastObjs.length; i < n; i++) {
                tempLastObj = tempLastObjs[i];
                for (Object nextFirstObj : nextFirstObjs) {
                  if (tempLastObj instanceof JRTemplatePrintFrame
                      && nextFirstObj instanceof JRTemplatePrintFrame) {
                    boolean same =
                        haveSameElement((JRTemplatePrintFrame) tempLastObj,
                            (JRTemplatePrintFrame) nextFirstObj);
                    if (same) {
                      temPrintPageChild.remove(tempLastObj);
                      isFound = true;// is Found
                      
                      // After one removal the labelled block ends, so at most one element is
                      // removed per page pair.
                      break nextLoop;
                    }
                  }
                }
              }
            }
          }
        }
      }
      
    }
  }
  
  @SuppressWarnings("unchecked")
  private static Object[] getTempPrintPageChild(List temPrintPageChild,
      int keyNum) {
    Object[] tempLastObjs = null;
    
    // The count is capped at the list size. With 20 elements and keyNum 12, indexes 8 to 19 are
    // taken in order; with 5 elements, indexes 0 to 4 are taken.
    int num = (temPrintPageChild.size() >= keyNum) ? keyNum : temPrintPageChild.size();
    if (num >= 0) {
      tempLastObjs = new Object[num];
      // 获取当前页最后 keyNum 个元素
      for (int i = 0; i < num; i++) {
        tempLastObjs[i] =
            temPrintPageChild.get(temPrintPageChild.size() - (num - i));
      }
    }
    return tempLastObjs;
  }

  private static boolean haveSameElement(JRTemplatePrintFrame tempLastObj,
      JRTemplatePrintFrame nextFirstObj) {
    @SuppressWarnings("unchecked")
    List<JRPrintElement> child = tempLastObj.getElements();
    
    @SuppressWarnings("unchecked")
    List<JRPrintElement> theNextChild = nextFirstObj.getElements();
    // A frame with children matches only if it has fewer children than the other frame and every
    // child shares the first child's y and height, so that its children form a single row.
    if (null != child && !child.isEmpty()) {
      if (theNextChild != null && child.size() < theNextChild.size()) {
        int tempY = child.get(0).getY();
        int tempHeight = child.get(0).getHeight();
        int num = child.size();
        for (int index = 1; index < num; index++) {
          // 所有子元素的y与高度必须一致
          int y = child.get(index).getY();
          int height = child.get(index).getHeight();
          if (y == tempY && height == tempHeight) {
            tempY = y;
            tempHeight = height;
            continue;
          }
          else {
            return false;
          }
        }
        // 模板相同
        return tempLastObj.getTemplate() == nextFirstObj.getTemplate();
      }
      else {
        return false;
      }
    }
    else {
      // With no children, only the templates decide; here and after the row check, templates are
      // compared by reference with ==, not with equals.
      return tempLastObj.getTemplate() == nextFirstObj.getTemplate();
    }
    
  }
  
}
