/*
 * Drives an account binding screen whose fields and server calls depend on a stored active mode.
 * Mode 3, or no stored value, submits an employee number and password. Modes 1 and 2 take an email
 * or phone plus a verification code sent through sendActivaCode. Modes 4 and 5 first submit
 * account and password to checkUserInfo, which yields a token and the contact to send a code to,
 * and only then activate with that code. token and phoneOrEmail carry that state between active,
 * showReBindView, sendActivaCode and activeUser, and every server failure ends in handlerErrorCode
 * or hanlderCheckUserInfoError, which pick a toast or dialog by error code.
 */
package com.cydevio.security.sdk.act

import android.Manifest
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.cydevio.security.sdk.R
import com.cydevio.security.sdk.ShareUtils
import com.cydevio.security.sdk.CydevioSDK
import com.cydevio.security.sdk.act.base.BaseActivity
import com.cydevio.security.sdk.bean.CydevioCheckUserInfo
import com.cydevio.security.sdk.callback.CydevioCallBack
import com.cydevio.security.sdk.ext.click
import com.cydevio.security.sdk.ext.countDown
import com.cydevio.security.sdk.ext.dismissLoading
import com.cydevio.security.sdk.ext.requestPermission
import com.cydevio.security.sdk.ext.showCustomDialog
import com.cydevio.security.sdk.ext.showLoading
import com.cydevio.security.sdk.ext.validator
import com.cydevio.security.sdk.ext.MultipleTextChange
import kotlinx.android.synthetic.main.sdk_act_binduser.*
import org.jetbrains.anko.intentFor

class BindUserAct : BaseActivity() {
    /**
     * Contact returned by checkUserInfo in modes 4 and 5; once set, the rebind code request and
     * the activation use it instead of the typed account.
     */
    private var phoneOrEmail: String? = null
    /**
     * Null or empty means the rebind flow is still at the account check step; a non-empty value
     * makes the next active call take the verification code branch, and it is also passed to
     * getVerifyCode and activeByPhoneOrEmail.
     */
    private var token: String? = null
    // 1 = email, 2 = phone, 3 = employee number, 4 = rebind by phone, 5 = rebind by email
    internal val activeMode: Int by lazy {
        val mode = ShareUtils.getValue("cydevio_activemode")
        // Read once, on first access; a missing or empty stored value falls back to mode 3, and
        // toInt throws NumberFormatException if the stored text is not numeric.
        if (mode.isNullOrEmpty()) 3 else mode.toInt()
    }

    fun getActivaUserNo(): String = ""

    override fun getLayoutId(): Int = R.layout.sdk_act_binduser

    override fun initView(savedInstanceState: Bundle?) {
        initTitleView(title = getString(R.string.bind_title))
        // Sets the hints and the second field's masking for the current mode before any listener
        // is attached.
        initEditText()
        // One watcher is shared by both fields, and verifyTv's enabled state simply follows the
        // boolean it reports.
        MultipleTextChange(userNoEt, userPwdEt).apply {
            userNoEt.addTextChangedListener(this)
            userPwdEt.addTextChangedListener(this)
            setInputAllListener {
                verifyTv.isEnabled = it
            }
        }

        // Sends a code to whatever is typed in the account field, which is how modes 1 and 2 get
        // their code.
        verifyCodeTv.click {
            sendActivaCode(userNoEt.text.toString(), verifyCodeTv)
        }
        // Sends to the contact stored by showReBindView, so it only has a target after the account
        // check has succeeded.
        reBindVerifyCodeTv.click {
            sendActivaCode(phoneOrEmail.orEmpty(), reBindVerifyCodeTv)
        }
        verifyTv.setOnClickListener { active() }
        // Checked means masked, so unchecking reveals the password; the cursor is put back at the
        // end after the transformation is swapped.
        eyeCb.setOnCheckedChangeListener { _, isChecked ->
            userPwdEt.transformationMethod = if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            userPwdEt.setSelection(userPwdEt.length())
        }
        // getActivaUserNo returns an empty string, so this takes the else branch and the account
        // field stays editable.
        userNoEt.isEnabled = if (getActivaUserNo().isNotEmpty()) {
            userNoEt.setText(getActivaUserNo())
            false
        } else
            true


    }

    private fun initEditText() {
        // Modes 1 and 2 turn the second field into a visible verification code field with a send
        // button; every other mode, including 4 and 5, uses it as a masked password with the eye
        // toggle.
        when (activeMode) {
            1 -> {
                userNoEt.setHint(R.string.enter_email)
                verifyCodeTv.visibility = View.VISIBLE
                eyeCb.visibility = View.GONE
                userPwdEt.setHint(R.string.enter_verifycode)
                resetEdite()

            }
            2 -> {
                userNoEt.setHint(R.string.enter_phone)
                verifyCodeTv.visibility = View.VISIBLE
                eyeCb.visibility = View.GONE
                userPwdEt.setHint(R.string.enter_verifycode)
                resetEdite()
            }
            else -> {
                userNoEt.setHint(R.string.enter_username)
                eyeCb.visibility = View.VISIBLE
                verifyCodeTv.visibility = View.GONE
                userPwdEt.setHint(R.string.enter_pwd)
                resetEditePW()
            }
        }

    }

    private fun resetEditePW() {
        userPwdEt.setText("")
        userPwdEt.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun resetEdite() {
        userPwdEt.setText("")
        userPwdEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_verifycode)
        // setCompoundDrawables does not size the drawable itself, so bounds are set here; both
        // sides use minimumWidth, which gives a square icon.
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
        userPwdEt.setCompoundDrawables(drawable, null, null, null)
        verifyCodeTv.setText(R.string.getVerifyCode)
        verifyCodeTv.isEnabled = true
    }

    /**
     * Checks that both fields are filled, then routes by mode: mode 3 activates by employee
     * number, modes 4 and 5 run the two-step rebind chosen by whether token is set, and modes 1
     * and 2 activate straight away with the typed contact and code.
     */
    private fun active() {
        val userNo = userNoEt.text.toString()
        val userPwd = userPwdEt.text.toString()

        if (userNo.isEmpty()) {
            Toast.makeText(this, userNoEt.hint, Toast.LENGTH_SHORT).show()
            return
        }

        if (userPwd.isEmpty()) {
            Toast.makeText(this, getString(R.string.pwd_null), Toast.LENGTH_SHORT).show()
            return
        }
        if (activeMode == 3) {
            showLoading()
            CydevioSDK.getInstance().activeByEmployeenum(userNo, userPwd, object : CydevioCallBack<String> {
                override fun result(t: String) {
                    dismissLoading()
                    // The string returned on success is handed to activeToken together with this
                    // activity, after the loading indicator is dismissed.
                    CydevioSDK.getInstance().activeToken(t, this@BindUserAct)
                }

                override fun error(errorCode: Int, errorMsg: String?) {
                    dismissLoading()
                    handlerErrorCode(errorCode)
                }
            })
        } else if (activeMode == 5 || activeMode == 4) {

            // First step of the rebind flow: account and password are checked, and success passes
            // the result to showReBindView.
            if (token.isNullOrEmpty()) {
                showLoading()
                CydevioSDK.getInstance().checkUserInfo(userNo, userPwd, activeMode, object : CydevioCallBack<CydevioCheckUserInfo> {
                    override fun result(checkUserInfo: CydevioCheckUserInfo) {
                        dismissLoading()
                        showReBindView(checkUserInfo)

                    }

                    override fun error(errorCode: Int, errorMsg: String) {
                        dismissLoading()
                        hanlderCheckUserInfoError(errorCode, errorMsg)
                    }
                })
            } else {
                // Second step: the code comes from the rebind code field and is sent with the
                // stored contact; activeUser shows a toast and returns when the code is empty.
                val verifyCode = reBindVerifyCodeEt.text.toString()
                if (verifyCode.isEmpty()) {
                    Toast.makeText(this, R.string.enter_verifycode, Toast.LENGTH_SHORT).show()
                }
                activeUser(phoneOrEmail ?: "", verifyCode)
            }

        } else {
            activeUser(userNo, userPwd)
        }


    }

    /**
     * Mode 4 needs a phone and mode 5 an email in the result. If that contact is missing, a
     * non-cancelable dialog clears the fields and nothing is stored, so the user stays at the
     * account check step. Otherwise the contact and token are kept, the rebind group is shown and
     * the first two fields are locked, so the next active call takes the verification code branch.
     */
    private fun showReBindView(checkUserInfo: CydevioCheckUserInfo) {

        if (activeMode == 4) {
            if (checkUserInfo.phone.isNullOrEmpty()) {
                showCustomDialog(getString(R.string.phone_null), "").apply {
                    isCancelable = false
                    setSureListener {
                        it.dismiss()
                        resetUserEdit()
                    }
                }
                return
            } else {
                phoneOrEmail = checkUserInfo.phone
            }

        }
        if (activeMode == 5) {
            if (checkUserInfo.email.isNullOrEmpty()) {
                showCustomDialog(getString(R.string.email_null), "").apply {
                    isCancelable = false
                    setSureListener {
                        it.dismiss()
                        resetUserEdit()
                    }
                }
                return
            } else {
                phoneOrEmail = checkUserInfo.email
            }
        }

        reBindVerifyCodeEt.setHint(R.string.input_verify_code)
        token = checkUserInfo.token
        rebindGroup.visibility = View.VISIBLE
        userNoEt.isEnabled = false
        userPwdEt.isEnabled = false

    }

    /**
     * Leaves token, phoneOrEmail and the rebind group as they are; only showTipDialog with
     * needResetView clears those as well.
     */
    private fun resetUserEdit() {
        userNoEt.isEnabled = true
        userPwdEt.isEnabled = true
        userNoEt.setText("")
        userPwdEt.setText("")
        rebindTipTv.text = ""
        reBindVerifyCodeEt.setText("")
    }

    /**
     * Reached on error 9036 from either the check or the activation; after the dialog is confirmed
     * and camera permission is granted, ScanAct is started and this screen finishes, while a
     * refusal leaves the screen open.
     */
    private fun showActiveTypeErrorDialog() {
        val sureHint = getString(R.string.go_scan)
        val tipHint = getString(R.string.active_type_change)
        showCustomDialog(tipHint, "", sureHint).apply {
            isCancelable = false
            setSureListener {
                it.dismiss()
                requestPermission(arrayOf(Manifest.permission.CAMERA), getString(R.string.camera_permission)) { res ->
                    if (res) {
                        startActivity(intentFor<ScanAct>())
                        finish()
                    }
                }

            }
        }
    }


    /**
     * Only error 90041 passes needResetView, which hides the rebind group and clears token and
     * phoneOrEmail so the next active call starts again from checkUserInfo.
     */
    private fun showTipDialog(needResetView: Boolean = false, message: String) {
        showCustomDialog(message, "").setSureListener {
            it.dismiss()
            if (needResetView) {
                rebindGroup.visibility = View.GONE
                phoneOrEmail = null
                token = null
                resetUserEdit()
            }
        }
    }

    /**
     * Shared by modes 1, 2, 4 and 5; token is still null in modes 1 and 2 because only
     * showReBindView sets it, and on success this method only dismisses the loading indicator.
     */
    private fun activeUser(userNo: String, verifyCode: String, showLoading: Boolean = true) {
        if (verifyCode.isEmpty()) {
            Toast.makeText(this, R.string.enter_verifycode, Toast.LENGTH_SHORT).show()
            return
        }
        if (showLoading)
            showLoading()

        CydevioSDK.getInstance().activeByPhoneOrEmail(userNo, verifyCode, activeMode, token, object : CydevioCallBack<String> {
            override fun result(t: String?) {
                dismissLoading()
            }

            override fun error(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                handlerErrorCode(errorCode)
            }
        })
    }


    /**
     * Error codes from checkUserInfo: 9002 and 9011 both show the password error, 9036 offers the
     * scan dialog, and any other code shows the server's own message.
     */
    private fun hanlderCheckUserInfoError(errorCode: Int, msg: String) {
        when (errorCode) {
            9002, 9011 -> {
                Toast.makeText(this, getString(R.string.password_error), Toast.LENGTH_SHORT).show()
            }
            9036 -> {
                showActiveTypeErrorDialog()
            }
            else -> {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * -1 returns with no message. For 9002 and 9001, mode 3 gets the password message and other
     * modes the code message; for 9002 that message is formatted with one label for modes 2 and 4
     * and another for the rest, so mode 5 gets the second label. Codes not listed fall to the
     * generic failure toast.
     */
    internal fun handlerErrorCode(errorCode: Int) {
        if (errorCode == -1) return
        when (errorCode) {
            9002 -> {
                if (3 == activeMode) {
                    Toast.makeText(this, getString(R.string.password_error), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, String.format(CydevioSDK.getContext().getString(R.string.authcode_error), if (activeMode == 2 || activeMode == 4) "手机号" else "邮箱"), Toast.LENGTH_SHORT).show()
                }
            }
            9001 -> {
                if (3 == activeMode) {
                    Toast.makeText(this, getString(R.string.password_error), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, getString(R.string.authcode_error), Toast.LENGTH_SHORT).show()
                }
            }
            9019 -> {
                showTipDialog(message = getString(R.string.err_account_locked))
            }
            9004 -> {
                showTipDialog(message = getTipMessage())
            }
            9022 -> {
                showTipDialog(message = getString(R.string.err_account_repet))

            }
            9021 -> {
                showTipDialog(message = getString(R.string.err_account_commit))

            }
            9023 -> {
                showTipDialog(message = getString(R.string.err_account_refuse))

            }

            // The only code that resets the rebind state, through showTipDialog's needResetView.
            90041 -> {
                showTipDialog(true, getString(R.string.token_expired))

            }
            9016 -> {
                Toast.makeText(this, getString(R.string.verify_code_invalid), Toast.LENGTH_SHORT).show()
            }
            9025 -> {
                showTipDialog(message = getString(R.string.err_account_device_locked))

            }
            90044 -> {
                Toast.makeText(this, getString(R.string.msg_to_much), Toast.LENGTH_SHORT).show()
            }
            9036 -> {
                showActiveTypeErrorDialog()
            }
            else -> {
                Toast.makeText(this, getString(R.string.actva_failed), Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Joins a contact-type label with a fixed suffix: modes 2 and 4 use phone_str, 1 and 5 use
     * email_str and anything else employee_str, so mode 5 yields email_str followed by
     * repeat_contact_manager.
     */
    private fun getTipMessage(): String {
        val sb = StringBuilder()
        when (activeMode) {
            2, 4 -> {
                sb.append(getString(R.string.phone_str))
            }
            1, 5 -> {
                sb.append(getString(R.string.email_str))
            }
            else -> {
                sb.append(getString(R.string.employee_str))
            }
        }
        sb.append(getString(R.string.repeat_contact_manager))
        return sb.toString()
    }


    /**
     * Rejects empty input, then checks the format only in modes 4 and 5. On success the rebind tip
     * is updated in those modes and the given button runs a 60-step countdown, so the same code
     * serves both send buttons.
     */
    private fun sendActivaCode(userNo: String, verifyCodeTv: TextView) {
        var newUserNo = userNo
        if (newUserNo.isEmpty()) {
            Toast.makeText(this, userNoEt.hint, Toast.LENGTH_SHORT).show()
            return
        }
        // Requires exactly 11 digits starting with 1: 13812345678 passes, while 2381234567 or
        // 1381234567 fails.
        if (activeMode == 4 && !validator("^1\\d{10}$", newUserNo)) {
            Toast.makeText(this, "手机号格式不正确，请联系管理员", Toast.LENGTH_SHORT).show()
            return

        }
        if (activeMode == 5 && !validator("\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}", newUserNo)) {
            Toast.makeText(this, "邮箱格式不正确，请联系管理员", Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        CydevioSDK.getInstance().getVerifyCode(newUserNo, activeMode, token, object : CydevioCallBack<Boolean> {
            override fun result(t: Boolean?) {
                dismissLoading()
                Toast.makeText(this@BindUserAct, getString(R.string.activa_code_success), Toast.LENGTH_SHORT).show()
                if (activeMode == 4 || activeMode == 5) {
                    // mask the middle digits of an 11-digit phone number
                    if (activeMode == 4 && userNo.length == 11) {
                        // replaceRange(3, 7) replaces the characters at indices 3 to 6, so
                        // 13812345678 becomes 138****5678.
                        newUserNo = newUserNo.replaceRange(3, 7, "****")
                    }
                    rebindTipTv.text = String.format(if (activeMode == 4) getString(R.string.send_message_phone) else getString(R.string.send_message_email), newUserNo)
                }
                // While onTick is false the button stays disabled and shows the remaining value
                // whenever one is passed; once onTick is true it is re-enabled and its label
                // restored.
                countDown(60) { onTick, millisUntilFinished ->
                    verifyCodeTv.isEnabled = onTick
                    millisUntilFinished?.let {
                        verifyCodeTv.text = String.format(getString(R.string.remaining), millisUntilFinished)
                    }
                    if (onTick) verifyCodeTv.text = getString(R.string.getVerifyCode)
                }
            }

            override fun error(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                handlerErrorCode(errorCode)
            }
        })
    }

    override fun isNeedProtect(): Boolean = false

}
