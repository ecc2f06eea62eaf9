package com.weltazo.stars.widgets.dialog;

/**
 * 描述：
 *     复合监听器接口
 */

public abstract  class  BasicListenerInterface  implements CancelListenerInterface ,ConfirmListenerInterface{


}
