/*
 * Builds an .xlsx workbook from a collection of objects and streams it to an HTTP response as a
 * download. The title map drives the layout. Its keys name the properties that are read through
 * getters found by reflection, and its values become the header row. Both are walked in the map's
 * own iteration order, which is what keeps header and data columns lined up. doDerivedExcel runs
 * setRows and then inTOStream, and all five fields must be set, by the constructor or the setters,
 * before that call.
 */
package com.dorlarex.gz.admin.convert;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 下载
 */
public class DerivedExcel {

    /**
     * 文件名 ;
     */
    String fileName;
    /**
     * 集合对象 ;
     */
    Collection collection;

    /**
     * 响应对象 ;
     */
    HttpServletResponse response;

    /**
     * 存放标题 ;
     */

    Map map;

    /**
     * 传过来的对象的类 ;
     */
    Class dtoClass;

    /**
     * 文档最大行数 ;
     */
    private static final int PERSHEET=50000;

    /**
     *  空的构造方法 ;
     */
    public DerivedExcel(){

    }


    /**
     * 构造方法 ;
     * @param collection
     * @param response
     */
    public DerivedExcel(String fileName,Collection collection, HttpServletResponse response, Map map, Class dtoClass){
         this.fileName=fileName;
         this.collection=collection;
         this.response=response;
         this.map=map;
         this.dtoClass=dtoClass;

    }

    /**
     * 导出Excel ;
     */
    public void doDerivedExcel() throws Exception {

        XSSFWorkbook workbook = new XSSFWorkbook();

        //数据进去
        setRows(workbook);

        //数据按指定格式返回
        inTOStream(workbook,response);
    }


    /**
     * 写入数据，每满PERSHEET行新建一个sheet ;
      * @param workbook
     */
    private void setRows(XSSFWorkbook workbook) throws Exception{

        XSSFSheet sheet = null;
        XSSFCell cell = null;
        int sheetCount=0;
        XSSFRow row=null;

        //功能样式 ;
        XSSFCellStyle cellStyle=setCellStyle(workbook);

        //类里面所有的方法 ;
        Map getDtoMap=getAllGetters(dtoClass);

        //搞一个默认实例 ;
        Object object=dtoClass.newInstance();

        // clazz comes from a fresh dtoClass instance, so dtoClass needs a public no-argument
        // constructor; its getters are then invoked on every collection element, so each element
        // must be a dtoClass instance.
        Class clazz=object.getClass();
        int count=0;

        Iterator iterator = collection.iterator();

        //标题对应的属性名 ;
        Set st= map.keySet();
        Class nameClass=null;
        Object nameValue=null;

        //设置导出文本格式
        XSSFCellStyle textCellStyle = workbook.createCellStyle();
        XSSFDataFormat dataFormat = workbook.createDataFormat();
        // "@" is the Excel text format, so cells given this style keep their value as typed
        // instead of being reformatted.
        textCellStyle.setDataFormat(dataFormat.getFormat("@"));
        textCellStyle.setAlignment(XSSFCellStyle.ALIGN_CENTER);


        //设置导出行浮点类型
        XSSFCellStyle decimalCellStyle = workbook.createCellStyle();
        XSSFDataFormat dataFormat2 = workbook.createDataFormat();
        decimalCellStyle.setDataFormat(dataFormat2.getFormat("#,##0.00"));

        // With an empty collection this loop never runs and the workbook gets no sheet at all.
        while (iterator.hasNext()) {
            int i=0;
            sheetCount=count/PERSHEET;
            // A new sheet with its own header row opens before the first element and before every
            // PERSHEET-th element after it.
            if(count==0||count%PERSHEET==0) {
                sheet = workbook.createSheet("data" + (sheetCount + 1));

                //行
                row = sheet.createRow(0);

                // The first column gets width 3000 and every other column 7200, in POI's units of
                // 1/256 of a character.
                for(int j=0;j<map.size();j++){
                    if(j==0){
                        sheet.setColumnWidth((short)j, 3000);
                    }else{
                        sheet.setColumnWidth((short)j, 7200);
                    }
                }
                //设置标题 ;
                cell=setTitle(cell,cellStyle,row);

            }
            count++;

            //获取下一个实体 ;
            object = iterator.next();
            // Worked example: count 0 opens sheet data1, count becomes 1 and goes to row 1; count
            // 49999 goes to row 50000; count 50000 opens data2, count becomes 50001 and the row is
            // 50001 - 50000 = 1, so each sheet holds a header plus 50000 data rows.
            row=sheet.createRow(count-sheetCount*PERSHEET);


            //列转化
            Iterator itrator = st.iterator();
            while(itrator.hasNext()) {
                cell=row.createCell((short)i);
                i++;

                Object nameF = itrator.next();

                //获取方法名字 ;
                String name = "get" + nameF;

                // The lookup ignores case: key userName becomes getusername, which maps back to
                // getUserName; an unmatched key gives the string "null", and getMethod then throws
                // NoSuchMethodException.
                String  methodName=""+getDtoMap.get(name.toLowerCase());

               //方法名字为这个 ;
               Method method = clazz.getMethod(methodName);

               // The declared return type picks the branch, not the runtime value, so a primitive
               // int or double return matches none of the boxed classes and falls to the last
               // branch as text.
               nameClass = method.getReturnType();

               nameValue=method.invoke(object);

                //如果是有值的话 ;
                if(nameValue!=null){
                    if(nameClass==Integer.class){
                        cell.setCellValue((int)(Integer)nameValue);
                        cell.setCellStyle(textCellStyle);

                    }else if(nameClass==Long.class){
                        // Long values are written as text, not as numbers.
                        cell.setCellValue((Long)nameValue+"");

                    }else if(nameClass==Double.class){
                        cell.setCellValue((Double)nameValue);
                    }else if(nameClass==java.math.BigDecimal.class){
                        //高精度格式化 ;
                        cell.setCellValue(((BigDecimal) nameValue).doubleValue());
                    }else if(nameClass==String.class) {
                        cell.setCellValue(nameValue+"");
                        cell.setCellStyle(textCellStyle);

                    }else if(nameClass==Date.class) {
                        // Dates go in as their toString form under the text style, not as Excel
                        // date values.
                        cell.setCellValue(nameValue+"");
                        cell.setCellStyle(textCellStyle);
                    }else{
                        cell.setCellValue(nameValue+"");
                    }
                }

            }
        }
    }


    /**
     * 设置标题的 ;
     */
    private XSSFCell setTitle(XSSFCell cell,XSSFCellStyle cellStyle, XSSFRow row ){

        // Header cells come from map.values() in the same order as the keySet walk in setRows,
        // each with the bordered cyan style; the last cell created is returned.
        Collection c=map.values();
        Iterator itrator = c.iterator();
        int i=0;
        while(itrator.hasNext()) {
            cell=row.createCell((short)i);
            i++;
            cell.setCellValue(itrator.next()+"");
            cell.setCellStyle(cellStyle);
        }
        return cell;
    }

    /**
     * 将表单数据导入输入流——导出文档 ;
     * @param workbook
     * @param response
     */
    private void inTOStream(XSSFWorkbook workbook, HttpServletResponse response) throws Exception{
        // The File is used only for getName, which drops any directory part of fileName; the
        // extension .xlsx is appended first.
        File downFile=new File(fileName+".xlsx");
        // The name is encoded as GB2312 bytes and re-read as ISO-8859-1, so each byte passes
        // through the header unchanged.
        response.setHeader("Content-Disposition", "attachment; filename="+new String(downFile.getName().getBytes("gb2312"),"iso8859-1"));
        ServletOutputStream sos=null;
        {
            sos=response.getOutputStream();
            workbook.write(sos);
        }
        // The output stream is flushed but left open.
        sos.flush();
    }

    /**
      * 获取所有get方法 ;
     * @param cl
     * @return
     */
    private static Map getAllGetters(Class cl){
        // Maps each lower-cased getter name to its real name, so setRows can match title keys
        // regardless of case.
        Map methodMap=new HashMap(16);
        Method[] methods = cl.getDeclaredMethods();
        for(int i = 0;i < methods.length;i++){
            Method method = methods[i];
            String getter = method.getName();
            // Any declared method whose name starts with get is kept, whatever its visibility or
            // parameter count.
            if(!getter.startsWith("get")) continue;
            methodMap.put(getter.toLowerCase(),getter);
        }
        // Superclass getters are merged in through recursion, and superclass entries overwrite
        // subclass entries that share the same lower-cased key.
        while((cl=cl.getSuperclass())!=Object.class){
            methodMap.putAll(getAllGetters(cl));
        }
        return methodMap;
    }

    /**
     * 设置样式 ;
     * @return
     */
    private XSSFCellStyle setCellStyle(XSSFWorkbook workbook){
        // Header style: thin borders on all four sides, centred text and a solid cyan fill.
        XSSFCellStyle cellStyle = workbook.createCellStyle();
        XSSFColor myColor=new XSSFColor(Color.CYAN);
        // 设置边框
        cellStyle.setBorderBottom(XSSFCellStyle.BORDER_THIN); // 下边框
        cellStyle.setBorderTop(XSSFCellStyle.BORDER_THIN);//上边框
        cellStyle.setBorderRight(XSSFCellStyle.BORDER_THIN);//右边框
        cellStyle.setBorderLeft(XSSFCellStyle.BORDER_THIN);//左边框
        // 设置居中
        cellStyle.setAlignment(XSSFCellStyle.ALIGN_CENTER);
        cellStyle.setFillForegroundColor(myColor);
        cellStyle.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
        return cellStyle;
    }



    public void setCollection(Collection collection){
        this.collection=collection;
    }

    public void setDtoClass(Class dtoClass){
        this.dtoClass=dtoClass;
    }

    public void setMap(Map map){
        this.map=map;
    }

    public void setResponse(HttpServletResponse response){
        this.response=response;
    }

    public void setFilename (String fileName){
        this.fileName=fileName;
    }
}
