package com.security.ireport.model.vo;

import com.security.ireport.engine.definition.ComponentElement;
import com.hs.lego.cbb.util.ArrayDeepClone;

import java.util.ArrayList;
import java.util.List;

public class ImageObj extends ComponentElement {
    private String[] imagePath;
    /**图例列表对象    */
    private List<ImageLegendVo> legendList = new ArrayList<ImageLegendVo>();
    /**是否显示图例    */
    private boolean showLegend = false;

    /**
     * @return the imagePath
     */
    public String[] getImagePath() {
        // Returns a deep copy, so callers cannot change the stored paths.
        return ArrayDeepClone.deepClone(imagePath);
    }

    /**
     * @param imagePath the imagePath to set
     */
    public void setImagePath(String[] imagePath) {
        // The stored array is a deep copy of the argument, so later changes by the caller do not
        // affect it.
        this.imagePath = ArrayDeepClone.deepClone(imagePath);
    }

	/**
	 * @return the legendList
	 */
	public List<ImageLegendVo> getLegendList() {
		// The live list is returned and stored without copying, unlike imagePath.
		return legendList;
	}

	/**
	 * @param legendList the legendList to set
	 */
	public void setLegendList(List<ImageLegendVo> legendList) {
		this.legendList = legendList;
	}

	/**
	 * @return the showLegend
	 */
	public boolean isShowLegend() {
		return showLegend;
	}

	/**
	 * @param isShowLegend the showLegend to set
	 */
	public void setShowLegend(boolean isShowLegend) {
		this.showLegend = isShowLegend;
	}
    
    
}
