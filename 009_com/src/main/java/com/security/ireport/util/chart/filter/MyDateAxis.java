package com.security.ireport.util.chart.filter;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Date;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickUnit;

/**
 * MyDateAxis
 */
public class MyDateAxis extends DateAxis {
    
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 3534424740083572633L;

	/**
	 * Null means the first tick is placed by DateAxis itself.
	 */
	private Date minVisible = null;

	private Date maxVisible = null;

	public MyDateAxis() {
	}

	/**
	 * Instantiates a new my date axis.
	 *
	 * @param minVisible the min visible
	 * @param maxVisible the max visible
	 */
	public MyDateAxis(final Date minVisible,final Date maxVisible) {
			
	    if (null != minVisible) {
	        this.minVisible = (Date) minVisible.clone();
	    } else {
	        this.minVisible = null;
	    }

	    if (null != maxVisible) {
	        this.maxVisible = (Date) maxVisible.clone();
	    } else {
	        this.maxVisible = null;
	    }
	}

	@Override
	public Date calculateLowestVisibleTickValue(final DateTickUnit unit) {
		if (null == minVisible) {
			return super.calculateLowestVisibleTickValue(unit);
		}
		// Returns a copy so callers cannot change the stored date.
		return (Date) minVisible.clone();
	}


	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {

		return super.hashCode();
	}

	/**
	 * Gets the max visible.
	 *
	 * @return the max visible
	 */
	public Date getMaxVisible() {
	    if (null != this.maxVisible) {
	        return (Date) this.maxVisible.clone();
	    }
		return null;
	}

	/**
	 * Sets the max visible.
	 *
	 * @param maxVisible the new max visible
	 */
	public void setMaxVisible(final Date maxVisible) {

	    if (null != maxVisible) {
            this.maxVisible = (Date) maxVisible.clone();
        } else {
            LOGGER.error("maxVisible is null.");
        }

	}

	/**
	 * Gets the min visible.
	 *
	 * @return the min visible
	 */
	public Date getMinVisible() {
	    if (null != this.minVisible) {
            return (Date) this.minVisible.clone();
        } 
		return null;
	}

	/**
	 * Sets the min visible.
	 *
	 * @param minVisible the new min visible
	 */
	public void setMinVisible(final Date minVisible) {
	    
	    if (null != minVisible) {
            this.minVisible = (Date) minVisible.clone();
        } else {
            this.minVisible = null;
        }
	}
}
