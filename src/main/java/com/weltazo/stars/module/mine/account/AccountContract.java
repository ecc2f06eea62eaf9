/*
 * Groups the account screen's model, view and abstract presenter types; AccountPresenter fixes
 * BasePresenter's type parameters to the other two.
 */
package com.weltazo.stars.module.mine.account;

import com.weltazo.stars.library.base.BasePresenter;
import com.weltazo.stars.library.base.IBaseActivity;
import com.weltazo.stars.library.base.IBaseModel;

public interface AccountContract {

    interface IAccountModel extends IBaseModel {
    }

    interface IAccountView extends IBaseActivity {

    }

    abstract class AccountPresenter extends BasePresenter<IAccountModel, IAccountView> {

    }
}
