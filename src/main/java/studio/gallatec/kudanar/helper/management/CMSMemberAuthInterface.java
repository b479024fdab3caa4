/*
 * Callbacks for a member-auth request: start, success with an auth type, or failure with an error
 * message.
 */
package studio.gallatec.kudanar.helper.management;

import studio.gallatec.kudanar.helper.enums.MemberAuthType;

public interface CMSMemberAuthInterface {

    //region [ Methods ]
    void start();
    void onResponse(MemberAuthType authType);
    void onFailure(String error);
    //endregion
}
