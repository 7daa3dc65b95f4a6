package com.dorredex.fwalert.data.model
