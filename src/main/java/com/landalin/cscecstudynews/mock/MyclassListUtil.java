/*
 * Builds a fixed, in-memory list of five sample entries; nothing is loaded from storage or the
 * network. Each call creates new beans and new image lists. A caller can therefore change the
 * result without affecting later calls. Each entry is a StudyBailingItemBean filled with a title,
 * a date string, a comment count, a type, remote image links and the address of a bundled HTML
 * page.
 */
package com.landalin.cscecstudynews.mock;

import com.landalin.cscecstudynews.model.StudyBailingItemBean;

import java.util.ArrayList;
import java.util.List;

public class MyclassListUtil {

    /**
     * Returns exactly five items in a fixed order. The date strings never increase down the list,
     * so it already reads newest first. The last two entries share the same date.
     */
    public static List<StudyBailingItemBean> getNationalNormsData() {
        // The result is a plain ArrayList that is never empty.
        List<StudyBailingItemBean> list = new ArrayList<>();
        StudyBailingItemBean studyBailingItemBean = new StudyBailingItemBean();
        // Each entry gets its own image list. The five entries hold 1, 3, 1, 1 and 3 images in
        // that order, so a view built on imageList must handle both a single image and several.
        List<String> imageList1 = new ArrayList<>();
        imageList1.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2691792968,1180187705&fm=26&gp=0.jpg");
        studyBailingItemBean.setImageList(imageList1);
        studyBailingItemBean.setTitle("建设工程消防设计审查验收工作细则");
        studyBailingItemBean.setTime("2020-06-20");
        // The comment count is stored as a string such as "27". It must be parsed before it is
        // compared numerically or summed.
        studyBailingItemBean.setPinglun("27");
        // All five entries use the same type string "2", so the list never mixes item kinds.
        studyBailingItemBean.setType("2");
        // The page is an HTML file bundled in the app's assets. It opens without a network
        // connection, whereas the images above need one. The file names run fl1 to fl5 in list
        // order.
        studyBailingItemBean.setUrl("file:///android_asset/studyMock/guojiaguifan/fl1.html");
        list.add(studyBailingItemBean);

        StudyBailingItemBean studyBailingItemBean1 = new StudyBailingItemBean();
        List<String> imageList2 = new ArrayList<>();
        imageList2.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1855834920,2806740273&fm=26&gp=0.jpg");
        imageList2.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4005969855,157781713&fm=26&gp=0.jpg");
        imageList2.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=392261263,3610340045&fm=26&gp=0.jpg");
        studyBailingItemBean1.setImageList(imageList2);
        studyBailingItemBean1.setTitle("住房和城乡建设部关于推进建筑垃圾减量化的指导意见");
        studyBailingItemBean1.setTime("2020-04-29");
        studyBailingItemBean1.setPinglun("25");
        studyBailingItemBean1.setType("2");
        studyBailingItemBean1.setUrl("file:///android_asset/studyMock/guojiaguifan/fl2.html");
        list.add(studyBailingItemBean1);

        StudyBailingItemBean studyBailingItemBean2 = new StudyBailingItemBean();
        List<String> imageList3 = new ArrayList<>();
        imageList3.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1428769039,4131282112&fm=26&gp=0.jpg");
        studyBailingItemBean2.setImageList(imageList3);
        studyBailingItemBean2.setTitle("住房城乡建设部行政规范性文件管理办法");
        studyBailingItemBean2.setTime("2020-03-22");
        studyBailingItemBean2.setPinglun("65");
        studyBailingItemBean2.setType("2");
        studyBailingItemBean2.setUrl("file:///android_asset/studyMock/guojiaguifan/fl3.html");
        list.add(studyBailingItemBean2);

        StudyBailingItemBean studyBailingItemBean3 = new StudyBailingItemBean();
        List<String> imageList4 = new ArrayList<>();
        imageList4.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=4228365007,79400130&fm=26&gp=0.jpg");
        studyBailingItemBean3.setImageList(imageList4);
        studyBailingItemBean3.setTitle("农村住房安全性鉴定技术导则");
        studyBailingItemBean3.setTime("2019-09-16");
        studyBailingItemBean3.setPinglun("12");
        studyBailingItemBean3.setType("2");
        studyBailingItemBean3.setUrl("file:///android_asset/studyMock/guojiaguifan/fl4.html");
        list.add(studyBailingItemBean3);

        StudyBailingItemBean studyBailingItemBean4 = new StudyBailingItemBean();
        List<String> imageList5 = new ArrayList<>();
        // This image entry is a long encoded query link rather than a short static path. It is
        // stored exactly as written and is not decoded here.
        imageList5.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1595852804945&di=c749937eb0f423d5722d5091dcf1c1bb&imgtype=0&src=http%3A%2F%2Fpics6.baidu.com%2Ffeed%2F574e9258d109b3dea39965d100878b87800a4c20.jpeg%3Ftoken%3Df1a88ddfbf097bf037e1fa8f631a8d0a");
        imageList5.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1460341550,3898116697&fm=26&gp=0.jpg");
        imageList5.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3574043008,489111641&fm=26&gp=0.jpg");
        studyBailingItemBean4.setImageList(imageList5);
        studyBailingItemBean4.setTitle("建设工程质量管理条例【2019年修订】");
        studyBailingItemBean4.setTime("2019-09-16");
        studyBailingItemBean4.setPinglun("9");
        studyBailingItemBean4.setType("2");
        studyBailingItemBean4.setUrl("file:///android_asset/studyMock/guojiaguifan/fl5.html");
        list.add(studyBailingItemBean4);

        // The five entries are added in the same order they were built, so list index 0 is the fl1
        // page.
        return list;
    }
}
