// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
// What a JS bundle does when an instance loads it: it registers its JS modules in the context.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface JSBundle {
    void load(ReactContext context);
}
