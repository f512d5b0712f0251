// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.eventbus.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A list result: code 0 means success, otherwise message says why.
 */
public class EasyListEvent<T> {
    public int code;
    public String message;
    public List<T> list = new ArrayList<>();

    public EasyListEvent() {
    }

    public EasyListEvent(int code, String message, List<T> list) {
        this.code = code;
        this.message = message;
        this.list = list;
    }
}
