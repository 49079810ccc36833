package calralia;

import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * A style node which lays out its followers in cells.
 */
public class Grid extends Follower {

	/**
	 * Creates a Grid with a random generated identifier.
	 */
	public Grid() {
		this(null);
	}

	/**
	 * Creates a Grid with an identifier.
	 * @param id the identifier for the grid
	 */
	public Grid(Object id) {
		super(id);
		setIcon("grid_icon");
		setImage(null);
		setStyle("image.stretch", "fill");
	}

	/**
	 * Returns the cell rectangle for row index <code>rowIndex</code> and column index <code>columnIndex</code>.
	 * @param rowIndex the row index
	 * @param columnIndex the column index
	 * @return the cell rectangle, or null if the indexes are out of range
	 */
	public Rectangle2D getCellRect(int rowIndex, int columnIndex) {
		// Counts are truncated. A zero or negative count yields no cell.
		int rowCount = (int) Double.parseDouble(getStyle("grid.row.count") + "");
		int columnCount = (int) Double.parseDouble(getStyle("grid.column.count") + "");
		if (rowCount <= 0 || columnCount <= 0) {
			return null;
		}
		if (rowIndex < 0 || rowIndex >= rowCount) {
			return null;
		}
		if (columnIndex < 0 || columnIndex >= columnCount) {
			return null;
		}
		Rectangle2D rect = getRect();
		// The border insets the whole grid first. Rows and columns then split the inner area, and
		// padding insets the single cell last.
		Utils.addPadding(rect, this, "grid.border");
		double h = 0, w = 0;
		int index = 0;
		List<?> rows = (List<?>) getStyle("grid.row.percents");
		List<?> columns = (List<?>) getStyle("grid.column.percents");
		// Percents apply only when the list length equals the count. They are fractions of the
		// inner height: [0.2,0.3,0.5] at height 100 gives row 1 at y+20, height 30. Otherwise rows
		// are equal.
		if (rows != null && rows.size() == rowCount) {
			for (index = 0; index < rowIndex; index++) {
				h += rect.getHeight() * Double.parseDouble(rows.get(index) + "");
			}
			rect.setRect(rect.getX(), rect.getY() + h, rect.getWidth(), rect.getHeight() * Double.parseDouble(rows.get(rowIndex) + ""));
		} else {
			double nh = rect.getHeight() / rowCount;
			double ny = rect.getY() + nh * rowIndex;
			rect.setRect(rect.getX(), ny, rect.getWidth(), nh);
		}
		// The row step left x and width unchanged, so columns split the full inner width.
		if (columns != null && columns.size() == columnCount) {
			for (index = 0; index < columnIndex; index++) {
				w += rect.getWidth() * Double.parseDouble(columns.get(index) + "");
			}
			rect.setRect(rect.getX() + w, rect.getY(), rect.getWidth() * Double.parseDouble(columns.get(columnIndex) + ""), rect.getHeight());
		} else {
			double nw = rect.getWidth() / columnCount;
			double nx = rect.getX() + nw * columnIndex;
			rect.setRect(nx, rect.getY(), nw, rect.getHeight());
		}
		Utils.addPadding(rect, this, "grid.padding");
		return rect;
	}
}
