/*
 * Redraws an uploaded image onto a new image of the same width and height, then writes it under
 * the upload directory. The pixel type of the copy is chosen from the source type. The write is
 * refused unless the target path resolves inside uploadDir. Returns false for a null stream,
 * unreadable image data, or an outside path.
 */
package com.hs.atic.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * 图片处理工具类.
 *
 */
public class ImageUtil {
    /**
     * 图片缩放
     *
     * @param inputStream 图片流
     * @param fileName 文件名称
     * @param uploadDir 上传路径
     * @return 缩放标识
     */
    public static boolean resize(InputStream inputStream, String fileName, String uploadDir) throws IOException {
        if (null != inputStream) {
            BufferedImage src = ImageIO.read(inputStream);
            // ImageIO.read returns null when no installed reader recognises the data.
            if (null == src) {
                return false;
            }
            int oldWidth = src.getWidth();
            int oldHeight = src.getHeight();
            BufferedImage newImg = null;
            // Palette images are copied into 4-byte ABGR so transparency is kept. Every type other
            // than 3-byte BGR goes to INT_RGB, which has no alpha channel.
            switch (src.getType()) {
            case BufferedImage.TYPE_3BYTE_BGR:
                newImg = new BufferedImage(oldWidth, oldHeight, BufferedImage.TYPE_3BYTE_BGR);
                break;

            case BufferedImage.TYPE_BYTE_INDEXED:
                newImg = new BufferedImage(oldWidth, oldHeight, BufferedImage.TYPE_4BYTE_ABGR);
                break;

            default:
                newImg = new BufferedImage(oldWidth, oldHeight, BufferedImage.TYPE_INT_RGB);
                break;
            }

            Graphics2D g = newImg.createGraphics();
            g.drawImage(src, 0, 0, oldWidth, oldHeight, null);
            g.dispose();

            // Draws a smoothed instance at the same size over the first copy through a second
            // Graphics that is not disposed.
            newImg.getGraphics().drawImage(src.getScaledInstance(oldWidth, oldHeight, Image.SCALE_SMOOTH), 0, 0, null);

            // 输出文件
            File newFile = new File(uploadDir + fileName);
            // A fileName such as "../x.png" resolves outside uploadDir, so false is returned
            // before anything is written.
            if (!isInsideDir(newFile, uploadDir)) {
                return false;
            }
            // The format comes from the text after the last dot; with no dot the whole name is
            // used, and ImageIO.write returns false, which is passed back, when no writer exists.
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase(Locale.ENGLISH);
            return ImageIO.write(newImg, suffix, newFile);
        }

        return false;
    }

    private static boolean isInsideDir(File file, String dir) throws IOException {
        // A null or empty dir means the current working directory.
        String base = new File((null == dir || dir.isEmpty()) ? "." : dir).getCanonicalPath();
        // The trailing separator keeps a sibling such as "/upload2/a.png" from matching the base
        // "/upload".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }
}
