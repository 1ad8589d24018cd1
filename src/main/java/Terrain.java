/**
 * Ground heights on a small grid over x and depth. Each cell is cellSize wide; columns start at
 * left, rows at depth 0.
 */
public final class Terrain {
	
	private final float left;
	
	private final float cellSize;
	
	/** [depth row][x column] */
	private final float[][] heights;
	
	public Terrain(float left, float cellSize, float[][] heights) {
		this.left = left;
		this.cellSize = cellSize;
		this.heights = heights;
	}
	
	/** The height of the cell under (x, depth); a point off the grid takes its nearest edge cell. */
	public float heightAt(float x, float z) {
		float[] row = heights[cell(z / cellSize, heights.length)];
		return row[cell((x - left) / cellSize, row.length)];
	}
	
	private static int cell(float index, int count) {
		return Math.max(0, Math.min(count - 1, (int)index));
	}
	
}
