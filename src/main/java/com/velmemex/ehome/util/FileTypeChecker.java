/*
 * Stateless name checks that lowercase the file name and test whether it ends with a dot and one
 * of a fixed set of extensions, one method per kind of file.
 */
package com.velmemex.ehome.util;

public class FileTypeChecker {

	/**
	 * 视频
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isVideoFileName(String fileName){
		// toLowerCase uses the default locale, and a null name throws NullPointerException.
		// Example: "Clip.MP4" becomes "clip.mp4" and matches, while a bare "mp4" with no dot does
		// not.
		fileName = fileName.toLowerCase();
		return fileName.endsWith(".mp4") ||
				fileName.endsWith(".avi") ||
				fileName.endsWith(".wmv") ||
				fileName.endsWith(".rmvb") ||
				fileName.endsWith(".mpg") || 
				fileName.endsWith(".mpeg") || 
				fileName.endsWith(".3gp");
	}

	/**
	 * 图片
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isImageFileName(String fileName){
		// The lists here differ from ChatUtils: gif and bmp count as images, and wmv, mpg and mpeg
		// as video.
		fileName = fileName.toLowerCase();
		return fileName.endsWith(".jpg") ||
				fileName.endsWith(".jpeg") ||
				fileName.endsWith(".png") ||
				fileName.endsWith(".gif") ||
				fileName.endsWith(".bmp");
	}

	/**
	 * 音频
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isAudioFileName(String fileName){
		fileName = fileName.toLowerCase();
		return fileName.endsWith(".mp3") ||
				fileName.endsWith(".wav") ||
				fileName.endsWith(".wma") ||
				fileName.endsWith(".amr") ||
				fileName.endsWith(".ogg") ||
				fileName.endsWith(".m4a");
	}

	/**
	 * 文档ppt文档
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isPptFileName(String fileName){
		fileName = fileName.toLowerCase();
		return (fileName.endsWith(".ppt")) || (fileName.endsWith(".pptx"));
	}

	/**
	 * word 文档
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isWordFileName(String fileName){
		fileName = fileName.toLowerCase();
		// Only doc and docx match; dot and dotx, which ChatUtils.isWordFile accepts, give false
		// here.
		return (fileName.endsWith(".doc")) || (fileName.endsWith(".docx"));
	}

	/**
	 * exl文档
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isExcelFileName(String fileName){
		fileName = fileName.toLowerCase();
		return (fileName.endsWith(".xls")) || (fileName.endsWith(".xlsx"));
	}


	public static boolean isApkFileName(String fileName){
		fileName = fileName.toLowerCase();
		return fileName.endsWith(".apk");
	}
	
	public static boolean isPdfFileName(String fileName){
		fileName = fileName.toLowerCase();
		return fileName.endsWith(".pdf");
	}
	
	public static boolean isTxtFileName(String fileName){
		fileName = fileName.toLowerCase();
		return fileName.endsWith(".txt");
	}
	
	public static boolean isChmFileName(String fileName){
		fileName = fileName.toLowerCase();
		return fileName.endsWith(".chm");
	}

}
