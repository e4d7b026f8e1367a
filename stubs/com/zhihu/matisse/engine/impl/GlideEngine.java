// Stands in for GlideEngine of com.zhihu.matisse, which no reachable registry serves. The stand-in picker is the
// system's, which draws its own thumbnails, so the engine has nothing to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
