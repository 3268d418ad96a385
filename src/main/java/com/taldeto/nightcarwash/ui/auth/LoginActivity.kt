/*
 * One screen serves both login and registration, picked by the boolean extra that onCreate reads
 * once to set the title and show the matching button. submit checks the two fields, shows the
 * progress view and runs the repository call. On success the activity finishes; on failure a toast
 * shows the error message.
 */
package com.taldeto.nightcarwash.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.taldeto.nightcarwash.R
import com.taldeto.nightcarwash.data.repository.UserRepository
import com.taldeto.nightcarwash.data.source.remote.dto.LoginRequest
import com.taldeto.nightcarwash.data.source.remote.dto.RegisterRequest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Logs in, or with the extra "register" registers; closes on success, so that the profile shows
 * the user.
 */
class LoginActivity : AppCompatActivity() {
    private val userRepository: UserRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val register = intent.getBooleanExtra("register", false)
        setTitle(if (register) R.string.register else R.string.login)
        // Only the button for this screen's job is shown.
        findViewById<View>(R.id.btn_login).apply {
            visibility = if (register) View.GONE else View.VISIBLE
            setOnClickListener { submit(register = false) }
        }
        findViewById<View>(R.id.btn_register).apply {
            visibility = if (register) View.VISIBLE else View.GONE
            setOnClickListener { submit(register = true) }
        }
    }

    private fun submit(register: Boolean) {
        // The username is trimmed but the password is not, so a username of only spaces counts as
        // empty while a password is sent exactly as typed.
        val username = findViewById<EditText>(R.id.et_username).text.toString().trim()
        val password = findViewById<EditText>(R.id.et_password).text.toString()
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show()
            return
        }
        val progress = findViewById<View>(R.id.progress)
        progress.visibility = View.VISIBLE
        // lifecycleScope runs on the main thread and cancels the call if the activity is
        // destroyed, so the views can be touched safely once the call returns.
        lifecycleScope.launch {
            val result = if (register) userRepository.register(RegisterRequest(username, password))
            else userRepository.login(LoginRequest(username, password))
            progress.visibility = View.GONE
            result.onSuccess { finish() }.onFailure { e ->
                Toast.makeText(this@LoginActivity, e.message ?: getString(R.string.error_network), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
