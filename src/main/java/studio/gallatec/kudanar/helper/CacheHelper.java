/*
 * Stores Bundles on disk as raw marshalled Parcel bytes, one file per name, with the path from
 * CMSFileManager.getCacheFullPath. saveState writes a cloned bundle over any existing file, and
 * loadState reads it back. clearState deletes the file named after an activity's class. Every I/O
 * or parse failure is silently swallowed, and a failed read returns null.
 */
package studio.gallatec.kudanar.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import studio.gallatec.kudanar.helper.management.CMSFileManager;

/**
 * 端末のキャッシュ保管機能クラス。
 * 
 */
public class CacheHelper {
	private static CacheHelper cacheHelper;


	public static String DATA = "DATA";

	/**
	 * 指定アクティビティのキャッシュを削除する。
	 * 
	 */
	public static void clearState(Activity objInstance){
        String _strCachePath = CMSFileManager.getCacheFullPath(objInstance.getClass().getName());
		
		File f = new File(_strCachePath);
		if(f.exists()) f.delete();
		
	}
	
	 /**
	  * Lazily created on first call. The static methods work without it.
	  */
	 public static CacheHelper getInstance(){
		    if(cacheHelper == null){
		    	cacheHelper = new CacheHelper();
		    }
		    return cacheHelper;
		}
		
	/**
	 * 状態情報を読み込む（失敗時はnull）。
	 * 
	 * @param objInstance
	 *            キャッシュ名
	 * @return 状態情報
	 */
	private static Bundle load(String objInstance) {
		try {
	        String _strDBPath = CMSFileManager.getCacheFullPath(objInstance);
	        
			// ファイル読み込みのストリーム作成
			FileInputStream is = new FileInputStream(_strDBPath);
			int size = (int) is.getChannel().size();
			byte[] buffer = new byte[size];
			is.read(buffer, 0, size);

			Parcel parcel = Parcel.obtain();
			parcel.unmarshall(buffer, 0, size);
			// The read position must be reset after unmarshalling, or readBundle would start at
			// the end of the data.
			parcel.setDataPosition(0);
			Bundle ret = parcel.readBundle();
			ret.putAll(ret);
			is.close();
			parcel.recycle();
			return ret;
		} catch (Exception e) {
		}
		// Reached on any exception, including a missing file.
		return null;
	}
	
	/**
	 * 現在の状態情報をキャッシュへ保存する。
	 * 
	 * @param objInstance
	 *            キャッシュ名
	 * @param bundle
	 *            状態情報
	 */
	private static void save(String objInstance, Bundle bundle) {
		try {
	        String _strCachePath = CMSFileManager.getCacheFullPath(objInstance);
	        File f=new File(_strCachePath);
	        // Any existing file is removed first, and the stream below also opens in overwrite
	        // mode.
	        if(f.exists()){
	        	f.delete();
	        }
			
			FileOutputStream os = new FileOutputStream(_strCachePath,false);
			Parcel parcel = Parcel.obtain();
			bundle.writeToParcel(parcel, 0);
			os.write(parcel.marshall());
			os.flush();
			os.close();
			
		} catch (Exception e) {
			
		}
	}

	/**
	 * 現在の状態情報をキャッシュへ保存する。
	 * 
	 * @param bundle
	 *            状態情報
	 */
	public static void saveState(Bundle bundle,String objInstance) {
		// The copy is shallow: it is a new Bundle whose values are shared with the caller's.
		Bundle temp = (Bundle) bundle.clone();
		save(objInstance,temp);
	}

	/**
	 * キャッシュへ保存された状態情報を取得する。
	 * 
	 * @return 状態情報(無い場合はnull)
	 */
	public Bundle loadState(String objInstance) {
		
		// キャッシュから読込
		Bundle cache = load(objInstance);
		// Passes the load result through unchanged, so null still means no cache or an unreadable
		// one.
		if(cache != null){
			return cache;
		}
		return null;
	}
}
