package app.data

import app.content.model.AccountDetails
import org.junit.Assert.assertEquals
import org.junit.Test

/** The digital pass (RalriVel) service on the settings API, reached through the profile repository's address. */
class RalriVelDataTest : DataLayerTest() {

    @Test
    fun aPassLogsInWithItsPasswordAndRefusesAWrongOne() {
        component.session.get().accountDetails = AccountDetails(id = "fan-1", accessToken = "token", email = "fan@example.com")
        val login = component.loginRalriVelProvider.get()
        // The arguments are email, password, device id and an empty fourth value. The right
        // password returns pass "pass-1" and a wrong one returns 401.
        assertEquals("pass-1", success(call { login("fan@example.com", "pass1234", "device-1", "") }).id)
        assertEquals(401, failure(call { login("fan@example.com", "wrong", "device-1", "") }).code)
    }

    @Test
    fun thePasswordTravelsInTheBodyNotInTheUrl() {
        component.session.get().accountDetails = AccountDetails(id = "fan-1", accessToken = "token", email = "fan@example.com")
        val repository = component.profileRepository.get()
        val response = call {
            // The first argument is the repository's ticketPrefix() joined to the email, and the
            // last is its userToken().
            repository.settingsApi.loginRalriVel(repository.ticketPrefix() + "fan@example.com", "fan@example.com", "pass1234", "device-1", "", repository.userToken())
        }
        // raw().request.url is the URL OkHttp actually sent, so a password passed as a query
        // parameter would show up here.
        assertEquals(null, response.raw().request.url.queryParameter("password"))
        assertEquals("pass-1", response.body()?.id)
    }
}
