/*
 * Reads measure-name records through the inherited query helpers, either those of one type or all
 * of them, and copies each result into a typed list. A failed cast or a null result is logged
 * rather than thrown, so callers get a list back, possibly partial or empty.
 */
package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorMeasureName;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorMeasureNameDao extends CommonDaoImpl
{

    /**
     * Receives the conversion errors logged by both methods.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * get the measure name by type
     * @param typeId : type id 
     * @return measure list
     */
    public List<StreamMonitorMeasureName> getByType(int typeId)
    {
        List<StreamMonitorMeasureName> names = new ArrayList<StreamMonitorMeasureName>();
        String hql = "from StreamMonitorMeasureName where type = ?0 ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The type id is bound to ?0 in its string form, so 3 becomes "3".
        param.put(0, String.valueOf(typeId));
        List<?> measures = findByHql(hql, param);
        try
        {
            // The loop sits inside the try, so a null result or a row that is not a
            // StreamMonitorMeasureName stops it, and the names already copied are returned.
            for (int i = 0; i < measures.size(); i++)
            {
                names.add((StreamMonitorMeasureName) measures.get(i));
            }
        }
        catch (Exception ex)
        {
            logger.error("data type convert error." + ex.getMessage());
        }
        return names;
    }

    /**
     * get the measure name
     * @return measure list
     */
    public List<StreamMonitorMeasureName> getAll()
    {
        List<StreamMonitorMeasureName> names = new ArrayList<StreamMonitorMeasureName>();
        // Native SQL with four columns and no filter, so every stored row is read and cast the
        // same way.
        String sql = "select id, name, description, type from StreamMonitorMeasureName";
        List<?> measures = findBySql(sql);
        try
        {
            for (int i = 0; i < measures.size(); i++)
            {
                names.add((StreamMonitorMeasureName) measures.get(i));
            }
        }
        catch (Exception ex)
        {
            logger.error("data type convert error." + ex.getMessage());
        }
        return names;

    }

}
