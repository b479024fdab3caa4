/*
 * Enumerates the member auth types: NoneCheck, Guest and Member.
 */
package studio.gallatec.kudanar.helper.enums

enum class MemberAuthType {
    NoneCheck,
    Guest,
    Member
}
