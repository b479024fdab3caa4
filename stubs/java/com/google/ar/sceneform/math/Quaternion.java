// Stand-in for Sceneform's com.google.ar.sceneform.math.Quaternion (Sceneform is not served): the members the AR code calls.
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternion(Vector3 axis, float angleDegrees) {
        Quaternion q = axisAngle(axis, angleDegrees);
        x = q.x;
        y = q.y;
        z = q.z;
        w = q.w;
    }

    public static Quaternion axisAngle(Vector3 axis, float angleDegrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(angleDegrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    /** The rotation that turns the forward axis (0, 0, -1) to forwardInWorld with the given up. */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 f = forwardInWorld.normalized().scaled(-1);
        Vector3 r = Vector3.cross(desiredUpInWorld, f).normalized();
        Vector3 u = Vector3.cross(f, r);
        float trace = r.x + u.y + f.z;
        Quaternion q = new Quaternion();
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            q.w = s / 4;
            q.x = (u.z - f.y) / s;
            q.y = (f.x - r.z) / s;
            q.z = (r.y - u.x) / s;
        } else if (r.x > u.y && r.x > f.z) {
            float s = (float) Math.sqrt(1 + r.x - u.y - f.z) * 2;
            q.w = (u.z - f.y) / s;
            q.x = s / 4;
            q.y = (u.x + r.y) / s;
            q.z = (f.x + r.z) / s;
        } else if (u.y > f.z) {
            float s = (float) Math.sqrt(1 + u.y - r.x - f.z) * 2;
            q.w = (f.x - r.z) / s;
            q.x = (u.x + r.y) / s;
            q.y = s / 4;
            q.z = (f.y + u.z) / s;
        } else {
            float s = (float) Math.sqrt(1 + f.z - r.x - u.y) * 2;
            q.w = (r.y - u.x) / s;
            q.x = (f.x + r.z) / s;
            q.y = (f.y + u.z) / s;
            q.z = s / 4;
        }
        return q.normalized();
    }

    public boolean normalize() {
        float l = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (l == 0) {
            return false;
        }
        x /= l;
        y /= l;
        z /= l;
        w /= l;
        return true;
    }

    public Quaternion normalized() {
        Quaternion q = new Quaternion(x, y, z, w);
        q.normalize();
        return q;
    }
}
