/*
 * Builds the plant-type filter choices as PopuBean entries: "全部" carries an empty second argument
 * and the three plant kinds carry "1" to "3".
 */
package welvito.linyi.androidapp;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.model.entity.PopuBean;

/** The plant types a list can be filtered by, "全部" first. */
public class StationTypeProvider {
    /**
     * Builds a new list on every call, so one caller's changes never reach another caller.
     */
    public static List<PopuBean> getStationTypes() {
        List<PopuBean> types = new ArrayList<>();
        types.add(new PopuBean("全部", "", ""));
        types.add(new PopuBean("城镇污水处理厂", "1", ""));
        types.add(new PopuBean("工业污水处理厂", "2", ""));
        types.add(new PopuBean("农村污水处理站", "3", ""));
        return types;
    }
}
