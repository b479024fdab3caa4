/*
 * Callback that receives a permission result as two ints and an int array.
 */
package app.camera;

public interface PermissionResultCallback {
    void onPermissionResult(int i, int i2, int[] iArr);
}
