/*
 * Plain data holder for a notice: seven public string fields, no behavior or validation.
 */
package com.draretia.house.bean;

public class SystemNoticeBean {

        public String title;
        public String thumb;
        public String copyfrom;
        public String daodu;
        public String linkurl;
        public String content;
        public String addtime;
    }
