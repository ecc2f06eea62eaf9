// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api.RefreshHeader): the type a
// header passed to setRefreshHeader has.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
